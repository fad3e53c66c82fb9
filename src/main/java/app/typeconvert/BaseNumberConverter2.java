package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Stateless function object that converts a Number to a Double through
 * Number.doubleValue(). It holds no fields, so sharing the single INSTANCE across threads is
 * sound.
 */
public final class BaseNumberConverter2 implements IFunction, Serializable {
    public static final BaseNumberConverter2 INSTANCE = new BaseNumberConverter2();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return Double.valueOf(((Number) obj).doubleValue());
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
