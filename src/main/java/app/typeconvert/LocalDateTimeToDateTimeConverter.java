/*
 * Maps a LocalDateTime to an Instant: PDTFactory first places the wall-clock time in a zone, and
 * the zoned value is then reduced to its point on the time line. The class is an ITypeConverter
 * with one shared stateless instance, and its composition methods only forward to
 * FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.function.Function;

public final class LocalDateTimeToDateTimeConverter implements ITypeConverter, Serializable {
    /**
     * No state is held, so one instance serves all conversions.
     */
    public static final LocalDateTimeToDateTimeConverter INSTANCE = new LocalDateTimeToDateTimeConverter();

    /**
     * This and compose_2 are extra entry points beside the overridden andThen and compose, and
     * each delegates to FunctionDefaults with this converter passed in.
     */
    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // The cast throws ClassCastException for any type other than LocalDateTime; the result is
        // the Instant of that time in PDTFactory's default zone.
        return PDTFactory.createZonedDateTime((LocalDateTime) value).toInstant();
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
