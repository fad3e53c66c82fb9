/*
 * Builds a LocalDateTime from a Number by casting the input and passing it to PDTFactory. It is a
 * plain IFunction rather than an ITypeConverter, and its four composition methods pass this object
 * to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.function.Function;

public final class LocalDateTimeFactory implements IFunction, Serializable {
    public static final LocalDateTimeFactory INSTANCE = new LocalDateTimeFactory();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Any Number subclass passes the cast, such as Long, Integer or BigDecimal, and PDTFactory
        // decides how its value is read.
        return PDTFactory.createLocalDateTime((Number) obj);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
