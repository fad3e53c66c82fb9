package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.GregorianCalendar;

/**
 * Stateless converter from LocalDateTime, registered through the shared instance rather than new
 * objects per registration.
 */
public final class LocalDateTimeConverter implements ITypeConverter<LocalDateTime, Object>, Serializable {
    public static final LocalDateTimeConverter INSTANCE = new LocalDateTimeConverter();

    @Override
    public final Object apply(LocalDateTime value) {
        // Converts through PDTFactory's zoned date-time; no value checks are made before the call.
        return GregorianCalendar.from(PDTFactory.createZonedDateTime(value));
    }
}
