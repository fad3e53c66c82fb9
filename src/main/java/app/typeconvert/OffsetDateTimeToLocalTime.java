/*
 * Takes the time of day out of an OffsetDateTime, as a stateless ITypeConverter whose chaining
 * methods delegate to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.function.Function;

public final class OffsetDateTimeToLocalTime implements ITypeConverter, Serializable {
    /**
     * Shared instance that holds no state.
     */
    public static final OffsetDateTimeToLocalTime INSTANCE = new OffsetDateTimeToLocalTime();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * The date and the offset are dropped, and the clock time is kept as written, not shifted to
     * UTC. Any input that is not an OffsetDateTime fails the cast with ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return ((OffsetDateTime) obj).toLocalTime();
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
