/*
 * Turns an Instant into a LocalDateTime through PDTFactory, which picks the zone used to read the
 * wall-clock time. The result carries no zone itself. The class is an ITypeConverter with one
 * shared stateless instance, and it forwards composition to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.util.function.Function;

public final class InstantToLocalDateTimeConverter implements ITypeConverter, Serializable {
    /**
     * The class has no fields, so this instance can be shared freely.
     */
    public static final InstantToLocalDateTimeConverter INSTANCE = new InstantToLocalDateTimeConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object instant) {
        // Because the zone is dropped, the same Instant can map to different local times when
        // PDTFactory's zone differs. A non-Instant argument throws ClassCastException.
        return PDTFactory.createLocalDateTime((Instant) instant);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
