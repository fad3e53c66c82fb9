/*
 * Extracts the Year from any value that TypeConverter can turn into a LocalDate, as an IFunction.
 * Its andThen and compose variants go through FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.Year;
import java.util.function.Function;

public final class DateTimeConverter implements IFunction, Serializable {
    public static final DateTimeConverter INSTANCE = new DateTimeConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * The month and day are dropped, so every date within one calendar year maps to the same Year.
     * Any exception from TypeConverter passes through, because nothing here catches it.
     */
    @Override
    public final Object apply(Object obj) {
        // Converts the raw object, with no cast, to a LocalDate through TypeConverter, then takes
        // its Year.
        return Year.from(TypeConverter.convert(obj, LocalDate.class));
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
