package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Month;
import java.util.function.Function;

/**
 * Stateless type converter that takes an Integer month number (1-12) and returns its Month.
 * All four composition methods route through FunctionDefaults instead of being implemented here.
 */
public final class DateTimeIntegerConverter implements ITypeConverter, Serializable {
    public static final DateTimeIntegerConverter INSTANCE = new DateTimeIntegerConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return Month.of(((Integer) obj).intValue());
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
