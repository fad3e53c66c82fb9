package app.typeconvert;

import com.helger.commons.mutable.MutableLong;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless Long converter that delegates to the mutable-type registrar helper.
 */
public final class LongConverter implements ITypeConverter<Long, Object>, Serializable {
    public static final LongConverter INSTANCE = new LongConverter();

    @Override
    public final Object apply(Long value) {
        // The helper decides the result type; this class just passes the value through.
        return new MutableLong(value);
    }
}
