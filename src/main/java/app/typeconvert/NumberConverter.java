package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Generic Number converter; stateless and shared through the single instance.
 */
public final class NumberConverter implements IFunction<Number, Object>, Serializable {
    public static final NumberConverter INSTANCE = new NumberConverter();

    @Override
    public final Object apply(Number aSrcValue) {
        // Every Number subclass goes through longValue(), so a fraction is dropped.
        return BigInteger.valueOf(aSrcValue.longValue());
    }
}
