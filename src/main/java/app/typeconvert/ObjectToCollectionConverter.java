/*
 * Produces a long[] from an arbitrary value by asking TypeConverter for that target type, so the
 * actual conversion rule lives in TypeConverter's registry rather than here. The class is a plain
 * IFunction with one shared stateless instance, and its composition methods forward to
 * FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class ObjectToCollectionConverter implements IFunction, Serializable {
    /**
     * The class has no state, so one instance serves every caller.
     */
    public static final ObjectToCollectionConverter INSTANCE = new ObjectToCollectionConverter();

    /**
     * Like compose_2, this only forwards to FunctionDefaults, passing this converter first.
     */
    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // The value is passed on without a cast, so type checking and null handling rest with
        // TypeConverter, which gives the long[].
        return TypeConverter.convert(value, long[].class);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
