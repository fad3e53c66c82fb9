/*
 * Reads the current value out of a MutableBoolean holder as a Boolean. The class is an
 * ITypeConverter with one shared stateless instance, and its composition methods forward to
 * FunctionDefaults with this converter.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableBoolean;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class MutableBooleanToBooleanConverter implements ITypeConverter, Serializable {
    /**
     * With no fields there is nothing to configure, so all callers share this instance.
     */
    public static final MutableBooleanToBooleanConverter INSTANCE = new MutableBooleanToBooleanConverter();

    /**
     * This extra entry point, like compose_2, does nothing beyond calling FunctionDefaults with
     * this converter and the given function.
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
        // The cast throws ClassCastException for any other type; the result is the holder's
        // current value as a Boolean.
        return ((MutableBoolean) value).getAsBoolean();
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
