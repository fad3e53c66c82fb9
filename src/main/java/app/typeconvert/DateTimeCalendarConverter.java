package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.function.Function;

/**
 * Stateless type converter for java.util.Calendar, giving its epoch milliseconds as a Long.
 * INSTANCE is shared, but a Calendar argument is mutable, so its state at call time matters.
 */
public final class DateTimeCalendarConverter implements ITypeConverter, Serializable {
    public static final DateTimeCalendarConverter INSTANCE = new DateTimeCalendarConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return Long.valueOf(((Calendar) obj).getTimeInMillis());
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
