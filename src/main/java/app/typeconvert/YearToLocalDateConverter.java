/*
 * Turns a Year into a LocalDate through PDTFactory; the Year gives only the year field, and the
 * factory chooses the month and day.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Year;

public final class YearToLocalDateConverter implements ITypeConverter<Year, Object>, Serializable {
    public static final YearToLocalDateConverter INSTANCE = new YearToLocalDateConverter();

    @Override
    public final Object apply(Year value) {
        return PDTFactory.createLocalDate(value);
    }
}
