/*
 * Turns a java.util.Date into a LocalTime through PDTFactory, so only the time of day is kept and
 * the date part is dropped.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Date;

public final class DateToLocalTimeConverter implements ITypeConverter<Date, Object>, Serializable {
    public static final DateToLocalTimeConverter INSTANCE = new DateToLocalTimeConverter();

    @Override
    public final Object apply(Date value) {
        return PDTFactory.createLocalTime(value);
    }
}
