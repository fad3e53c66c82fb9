package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableBoolean;
import com.helger.commons.typeconvert.MutableTypeConverterRegistrar;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Stateless function for MutableBoolean values, delegating to MutableTypeConverterRegistrar. It is
 * a plain IFunction, not an ITypeConverter. INSTANCE is the one shared copy.
 */
public final class MutableBooleanConverter implements IFunction, Serializable {
    public static final MutableBooleanConverter INSTANCE = new MutableBooleanConverter();

    @Override
    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public Function andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return MutableTypeConverterRegistrar.J((MutableBoolean) obj);
    }

    @Override
    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public Function compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
