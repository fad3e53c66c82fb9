package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableBoolean;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Stateless function for MutableBoolean values, giving their current Boolean value. It is
 * a plain IFunction, not an ITypeConverter. INSTANCE is the one shared copy.
 */
public final class MutableBooleanConverter implements IFunction, Serializable {
    public static final MutableBooleanConverter INSTANCE = new MutableBooleanConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return ((MutableBoolean) obj).getAsBoolean();
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
