/*
 * Converts a java.util.Date into an OffsetDateTime, leaving the choice of offset to PDTFactory. It
 * is exposed as an ITypeConverter with one shared stateless instance, and its composition methods
 * forward to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Date;
import java.util.function.Function;

public final class DateToOffsetDateTimeConverter implements ITypeConverter, Serializable {
    /**
     * There are no fields, so every caller can share this one instance.
     */
    public static final DateToOffsetDateTimeConverter INSTANCE = new DateToOffsetDateTimeConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object date) {
        // An argument that is not a Date throws ClassCastException at the cast, before PDTFactory
        // is called.
        final var offsetDateTime = PDTFactory.createOffsetDateTime((Date) date);
        return offsetDateTime;
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
