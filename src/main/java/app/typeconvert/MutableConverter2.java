/*
 * Converts any value that TypeConverter can make into a Short and wraps it in a new MutableShort.
 * It is an IFunction whose chaining calls go through FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableShort;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class MutableConverter2 implements IFunction, Serializable {
    /**
     * Shared instance. The class has no fields.
     */
    public static final MutableConverter2 INSTANCE = new MutableConverter2();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * Each call yields a fresh holder, so callers can change it without touching other results.
     * Any exception from TypeConverter passes through uncaught.
     */
    @Override
    public final Object apply(Object obj) {
        // Converts the object uncast to a Short through TypeConverter and wraps it in a new
        // MutableShort.
        return new MutableShort(TypeConverter.convert(obj, Short.class));
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
