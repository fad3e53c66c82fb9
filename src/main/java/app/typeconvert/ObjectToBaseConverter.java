package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Stateless function taking any Object, shared through INSTANCE; it implements IFunction only, and
 * composition is delegated to FunctionDefaults.
 */
public final class ObjectToBaseConverter implements IFunction, Serializable {
    public static final ObjectToBaseConverter INSTANCE = new ObjectToBaseConverter();

    @Override
    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public Function andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // No cast is done here, so any value, including null, reaches BaseTypeConverterRegistrar.F
        // unchanged.
        return BaseTypeConverterRegistrar.F(value);
    }

    @Override
    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public Function compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
