/*
 * Converts an AtomicLong into a Long holding its value at the moment of the call, packaged as a
 * stateless IFunction with one shared instance. The four composition methods do no work of their
 * own and each hands this instance to the FunctionDefaults method of the same name.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public final class AtomicLongToLongConverter implements IFunction, Serializable {
    /**
     * The class has no fields, so this single instance can be reused by every caller instead of
     * creating new converters.
     */
    public static final AtomicLongToLongConverter INSTANCE = new AtomicLongToLongConverter();

    /**
     * This is an extra entry point next to the overridden andThen; like compose_2, it only
     * forwards to FunctionDefaults with this converter as the first argument.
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
        // The cast throws ClassCastException for any other type; the result is the AtomicLong's
        // current value as a Long.
        return Long.valueOf(((AtomicLong) value).get());
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
