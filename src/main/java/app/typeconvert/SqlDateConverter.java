package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.sql.Date;

/**
 * Takes java.sql.Date, not java.util.Date, so it matches only the SQL subtype.
 */
public final class SqlDateConverter implements ITypeConverter<Date, Object>, Serializable {
    public static final SqlDateConverter INSTANCE = new SqlDateConverter();

    @Override
    public final Object apply(Date value) {
        // The SQL date becomes the LocalDate with the same year, month and day.
        return value.toLocalDate();
    }
}
