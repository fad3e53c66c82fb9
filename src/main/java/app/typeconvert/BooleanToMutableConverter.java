/*
 * Wraps a boxed Boolean in a new MutableBoolean holder, exposed as an ITypeConverter with one
 * shared stateless instance. Each call builds a fresh holder, so a change made to one result is
 * never seen through another. The composition methods forward to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableBoolean;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class BooleanToMutableConverter implements ITypeConverter, Serializable {
    /**
     * No fields are kept, so one instance can serve every conversion.
     */
    public static final BooleanToMutableConverter INSTANCE = new BooleanToMutableConverter();

    /**
     * Like compose_2, this extra method sits beside the overridden version and only forwards to
     * FunctionDefaults, passing this converter.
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
        // The cast needs a boxed Boolean; any other type throws ClassCastException before
        // the new MutableBoolean is built.
        return new MutableBoolean((Boolean) value);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
