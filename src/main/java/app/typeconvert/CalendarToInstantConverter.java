/*
 * Converts a java.util.Calendar to the Instant it marks on the time line, as an ITypeConverter
 * with one shared stateless instance. Composition calls are forwarded to FunctionDefaults together
 * with this converter.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.function.Function;

public final class CalendarToInstantConverter implements ITypeConverter, Serializable {
    public static final CalendarToInstantConverter INSTANCE = new CalendarToInstantConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object calendar) {
        // Calendar.toInstant keeps only the point in time and drops the calendar's zone, so two
        // calendars in different zones that show the same moment give equal Instants. Any other
        // argument type throws ClassCastException.
        final var instant = ((Calendar) calendar).toInstant();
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
