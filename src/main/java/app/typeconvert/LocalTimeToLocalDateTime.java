/*
 * Turns a LocalTime into a LocalDateTime by handing it to PDTFactory, as a stateless
 * ITypeConverter. Its chaining calls are delegated to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalTime;
import java.util.function.Function;

public final class LocalTimeToLocalDateTime implements ITypeConverter, Serializable {
    public static final LocalTimeToLocalDateTime INSTANCE = new LocalTimeToLocalDateTime();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * The input must be a LocalTime, or the cast throws ClassCastException. The date part of the
     * result is chosen inside PDTFactory, not here.
     */
    @Override
    public final Object apply(Object obj) {
        return PDTFactory.createLocalDateTime((LocalTime) obj);
    }

    /**
     * Delegates to FunctionDefaults, passing this converter and the given function.
     */
    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
