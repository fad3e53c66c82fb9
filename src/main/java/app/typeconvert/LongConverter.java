package app.typeconvert;

import com.helger.commons.mutable.MutableLong;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless Long converter that wraps the value in a new MutableLong.
 */
public final class LongConverter implements ITypeConverter<Long, Object>, Serializable {
    public static final LongConverter INSTANCE = new LongConverter();

    @Override
    public final Object apply(Long value) {
        // The result is a new MutableLong; the value is passed to its constructor as is.
        return new MutableLong(value);
    }
}
