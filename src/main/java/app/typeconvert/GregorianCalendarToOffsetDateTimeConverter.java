/*
 * Converts a GregorianCalendar into an OffsetDateTime through PDTFactory and exposes this as an
 * ITypeConverter with one shared stateless instance. Its composition methods pass this converter
 * to the matching FunctionDefaults method.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.function.Function;

public final class GregorianCalendarToOffsetDateTimeConverter implements ITypeConverter, Serializable {
    /**
     * The converter holds no state, so one instance serves all callers.
     */
    public static final GregorianCalendarToOffsetDateTimeConverter INSTANCE = new GregorianCalendarToOffsetDateTimeConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object gregorianCalendar) {
        // The cast accepts only GregorianCalendar or a subclass. A Calendar of another kind throws
        // ClassCastException, even though it is a Calendar too.
        return PDTFactory.createOffsetDateTime((GregorianCalendar) gregorianCalendar);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
