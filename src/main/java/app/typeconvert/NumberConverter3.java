/*
 * Converts any Number to a Long through its longValue(), as a stateless IFunction. Its chaining
 * calls go to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.function.Function;

public final class NumberConverter3 implements IFunction, Serializable {
    /**
     * Shared instance that holds no state.
     */
    public static final NumberConverter3 INSTANCE = new NumberConverter3();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * Example: Double 3.9 gives 3 and -3.9 gives -3, since the fraction is dropped toward zero. A
     * BigInteger beyond the long range keeps only its low 64 bits.
     */
    @Override
    public final Object apply(Object obj) {
        // The input must be a Number, or the cast throws ClassCastException.
        // longValue() does the conversion, so a fraction is dropped.
        return Long.valueOf(((Number) obj).longValue());
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
