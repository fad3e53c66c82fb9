package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.DayOfWeek;

/**
 * Stateless Integer converter that hands off to the date-time registrar helper.
 */
public final class IntegerConverter implements ITypeConverter<Integer, Object>, Serializable {
    public static final IntegerConverter INSTANCE = new IntegerConverter();

    @Override
    public final Object apply(Integer value) {
        // The meaning given to the integer is defined by the helper, not by this class.
        return DayOfWeek.of(value.intValue());
    }
}
