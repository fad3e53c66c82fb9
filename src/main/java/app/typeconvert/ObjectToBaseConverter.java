package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Stateless function taking any Object, shared through INSTANCE; it implements IFunction only, and
 * composition is delegated to FunctionDefaults.
 */
public final class ObjectToBaseConverter implements IFunction, Serializable {
    public static final ObjectToBaseConverter INSTANCE = new ObjectToBaseConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // No cast is done here, so any value, including null, is parsed by StringParser as an
        // Integer; what cannot be parsed gives null.
        return StringParser.parseIntObj(value, (Integer) null);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
