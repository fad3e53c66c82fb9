/*
 * Converts an Instant into an OffsetDateTime through PDTFactory, which decides the offset. It is
 * an ITypeConverter with one shared stateless instance, and each composition method forwards to
 * FunctionDefaults with this converter.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.util.function.Function;

public final class InstantToOffsetDateTimeConverter implements ITypeConverter, Serializable {
    /**
     * The class has no fields, so every caller can use this one instance.
     */
    public static final InstantToOffsetDateTimeConverter INSTANCE = new InstantToOffsetDateTimeConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object instant) {
        // The result names the same moment as the input but adds an offset. A non-Instant argument
        // throws ClassCastException at the cast.
        return PDTFactory.createOffsetDateTime((Instant) instant);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
