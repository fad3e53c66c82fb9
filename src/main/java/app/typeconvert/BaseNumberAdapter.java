package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Stateless function narrowing a Number to a Byte with byteValue(). It has the same shape as
 * BaseNumberConverter2 but gives a Byte, not a Double, so the two are not interchangeable.
 */
public final class BaseNumberAdapter implements IFunction, Serializable {
    public static final BaseNumberAdapter INSTANCE = new BaseNumberAdapter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return Byte.valueOf(((Number) obj).byteValue());
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
