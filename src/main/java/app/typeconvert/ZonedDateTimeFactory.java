/*
 * Attaches a time zone to a LocalDateTime by casting the input and passing it to PDTFactory. The
 * shared INSTANCE keeps no fields, and the four composition methods hand this object to
 * FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.function.Function;

public final class ZonedDateTimeFactory implements ITypeConverter, Serializable {
    public static final ZonedDateTimeFactory INSTANCE = new ZonedDateTimeFactory();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // A LocalDateTime holds no zone or offset, so PDTFactory chooses the zone in the result,
        // not the input. Any other input type throws ClassCastException.
        return PDTFactory.createZonedDateTime((LocalDateTime) obj);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
