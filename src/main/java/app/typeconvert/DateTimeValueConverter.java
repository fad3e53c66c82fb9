/*
 * Extracts the month and day from any value that TypeConverter can turn into a LocalDate, dropping
 * the year. It is an IFunction that delegates its chaining calls to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.MonthDay;
import java.util.function.Function;

public final class DateTimeValueConverter implements IFunction, Serializable {
    /**
     * Shared instance that holds no state.
     */
    public static final DateTimeValueConverter INSTANCE = new DateTimeValueConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * Because the year is dropped, dates in different years with the same month and day give equal
     * MonthDay values. Any exception from TypeConverter passes through uncaught.
     */
    @Override
    public final Object apply(Object obj) {
        // No cast here: TypeConverter turns any input into a LocalDate, whose MonthDay is
        // returned.
        return MonthDay.from(TypeConverter.convert(obj, LocalDate.class));
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
