/*
 * apply widens a month-level value to a full calendar in two steps. PDTFactory first turns the
 * YearMonth into a ZonedDateTime, then GregorianCalendar.from copies that instant and zone into a
 * new calendar, so each call returns its own mutable object.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.YearMonth;
import java.util.GregorianCalendar;
import java.util.function.Function;

/**
 * Stateless type converter for java.time.YearMonth, giving a GregorianCalendar via PDTFactory.
 * The composition methods forward to FunctionDefaults. INSTANCE is the single shared copy.
 */
public final class DateTimeYearMonthConverter implements ITypeConverter, Serializable {
    public static final DateTimeYearMonthConverter INSTANCE = new DateTimeYearMonthConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // A YearMonth carries no day, time or zone, so all three come from PDTFactory, and the
        // calendar keeps whatever zone that ZonedDateTime has. A non-YearMonth input throws
        // ClassCastException.
        return GregorianCalendar.from(PDTFactory.createZonedDateTime((YearMonth) obj));
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
