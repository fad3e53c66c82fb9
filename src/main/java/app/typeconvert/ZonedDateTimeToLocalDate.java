/*
 * Takes the calendar date out of a ZonedDateTime, as a stateless ITypeConverter whose chaining
 * methods delegate to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.function.Function;

public final class ZonedDateTimeToLocalDate implements ITypeConverter, Serializable {
    /**
     * Shared instance with no state.
     */
    public static final ZonedDateTimeToLocalDate INSTANCE = new ZonedDateTimeToLocalDate();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * The date is read in the value's own zone, with no shift to another zone; the time and the
     * zone are simply dropped. Any input that is not a ZonedDateTime fails the cast.
     */
    @Override
    public final Object apply(Object obj) {
        return ((ZonedDateTime) obj).toLocalDate();
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
