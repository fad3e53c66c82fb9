/*
 * Converts a YearMonth into a ZonedDateTime, leaving both the zone and the day within the month to
 * PDTFactory. The class is an ITypeConverter with one shared stateless instance, and its
 * composition methods forward to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.YearMonth;
import java.util.function.Function;

public final class YearMonthToZonedDateTimeConverter implements ITypeConverter, Serializable {
    /**
     * The converter has no fields, so this one instance serves every caller.
     */
    public static final YearMonthToZonedDateTimeConverter INSTANCE = new YearMonthToZonedDateTimeConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object yearMonth) {
        // Any argument other than a YearMonth throws ClassCastException before PDTFactory is
        // reached.
        return PDTFactory.createZonedDateTime((YearMonth) yearMonth);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
