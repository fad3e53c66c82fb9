/*
 * Reduces an Instant to a LocalTime, keeping only the time of day as PDTFactory reads it in its
 * zone. The class is an ITypeConverter with one shared stateless instance, and its composition
 * methods forward to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.util.function.Function;

public final class InstantToLocalTimeConverter implements ITypeConverter, Serializable {
    /**
     * Holding no state, this single instance serves every conversion.
     */
    public static final InstantToLocalTimeConverter INSTANCE = new InstantToLocalTimeConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object instant) {
        // The date part is lost, so Instants on different days with the same wall-clock time give
        // equal LocalTimes. Other argument types throw ClassCastException.
        return PDTFactory.createLocalTime((Instant) instant);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
