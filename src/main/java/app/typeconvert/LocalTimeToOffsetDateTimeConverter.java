/*
 * Turns a LocalTime into an OffsetDateTime through PDTFactory; the time gains a date and an
 * offset, which the factory supplies rather than the caller.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalTime;

public final class LocalTimeToOffsetDateTimeConverter implements ITypeConverter<LocalTime, Object>, Serializable {
    public static final LocalTimeToOffsetDateTimeConverter INSTANCE = new LocalTimeToOffsetDateTimeConverter();

    @Override
    public final Object apply(LocalTime value) {
        return PDTFactory.createOffsetDateTime(value);
    }
}
