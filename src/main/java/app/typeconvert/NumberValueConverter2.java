/*
 * Converts any Number to a Float through its floatValue(), as a stateless IFunction. Its chaining
 * calls are delegated to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.function.Function;

public final class NumberValueConverter2 implements IFunction, Serializable {
    /**
     * Shared instance. The class has no fields, so it can be reused freely.
     */
    public static final NumberValueConverter2 INSTANCE = new NumberValueConverter2();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * Precision can be lost: Integer 16777217 gives 1.6777216E7, because a float holds only 24
     * significant bits. A Double beyond the float range becomes infinity.
     */
    @Override
    public final Object apply(Object obj) {
        // Casts the input to Number, so any other type throws ClassCastException, then converts
        // it with floatValue().
        return Float.valueOf(((Number) obj).floatValue());
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
