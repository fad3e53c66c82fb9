/*
 * Turns a SQL Timestamp into a ZonedDateTime through PDTFactory's Timestamp overload; the zone
 * comes from the factory, since a Timestamp carries none.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.sql.Timestamp;

public final class TimestampToZonedDateTimeConverter implements ITypeConverter<Timestamp, Object>, Serializable {
    public static final TimestampToZonedDateTimeConverter INSTANCE = new TimestampToZonedDateTimeConverter();

    @Override
    public final Object apply(Timestamp value) {
        return PDTFactory.createZonedDateTime(value);
    }
}
