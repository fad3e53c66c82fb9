package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * Stateless function taking any Object, shared through INSTANCE; it implements IFunction only,
 * with composition delegated to FunctionDefaults.
 */
public final class ObjectToBaseTypeConverter implements IFunction, Serializable {
    public static final ObjectToBaseTypeConverter INSTANCE = new ObjectToBaseTypeConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // The value goes uncast to TypeConverter for a Long, which is wrapped in a new AtomicLong;
        // type and null handling are left to TypeConverter.
        return new AtomicLong(TypeConverter.convert(value, Long.class).longValue());
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
