package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.DayOfWeek;

/**
 * Stateless Integer converter giving the DayOfWeek of an ISO day number.
 */
public final class IntegerConverter implements ITypeConverter<Integer, Object>, Serializable {
    public static final IntegerConverter INSTANCE = new IntegerConverter();

    @Override
    public final Object apply(Integer value) {
        // 1 means Monday and 7 Sunday; other values throw DateTimeException.
        return DayOfWeek.of(value.intValue());
    }
}
