package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableFloat;

import java.io.Serializable;

/**
 * Converts a MutableFloat to a Float; reads the current value only at the moment of conversion.
 */
public final class MutableFloatConverter implements IFunction<MutableFloat, Object>, Serializable {
    public static final MutableFloatConverter INSTANCE = new MutableFloatConverter();

    @Override
    public final Object apply(MutableFloat mutable) {
        // Later changes to the mutable source do not reach a result already returned, since a
        // boxed Float is immutable.
        return mutable.getAsFloat();
    }
}
