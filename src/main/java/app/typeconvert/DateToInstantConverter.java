/*
 * Converts a java.util.Date to an Instant for the same millisecond. It is a plain IFunction rather
 * than an ITypeConverter, with one shared stateless instance, and its composition methods forward
 * to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.Date;
import java.util.function.Function;

public final class DateToInstantConverter implements IFunction, Serializable {
    public static final DateToInstantConverter INSTANCE = new DateToInstantConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object date) {
        // An argument that is not a Date fails the cast with ClassCastException before toInstant
        // is reached.
        final var instant = ((Date) date).toInstant();
        return instant;
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
