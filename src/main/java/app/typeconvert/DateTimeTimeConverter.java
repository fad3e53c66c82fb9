/*
 * apply casts its argument to java.sql.Time and lets Time build the LocalTime. andThen, compose
 * and their _2 variants pass this object to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.sql.Time;
import java.util.function.Function;

/**
 * Stateless type converter for java.sql.Time values, returning the matching LocalTime.
 * A single shared INSTANCE is enough because it carries no fields.
 */
public final class DateTimeTimeConverter implements ITypeConverter, Serializable {
    public static final DateTimeTimeConverter INSTANCE = new DateTimeTimeConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // toLocalTime keeps only hour, minute and second, so a Time holding 10:15:30.250 becomes
        // 10:15:30. A non-Time argument throws ClassCastException.
        return ((Time) obj).toLocalTime();
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
