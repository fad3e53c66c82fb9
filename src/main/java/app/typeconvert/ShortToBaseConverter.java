/*
 * Converts a boxed Short into a BigDecimal of the same value. The class is an ITypeConverter with
 * one shared stateless instance, and its composition methods forward to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.function.Function;

public final class ShortToBaseConverter implements ITypeConverter, Serializable {
    /**
     * No state is kept, so this one instance serves all callers.
     */
    public static final ShortToBaseConverter INSTANCE = new ShortToBaseConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // Every short fits in a long, so the value is exact and has scale 0; for example, (short)
        // -42 gives -42. A non-Short argument throws ClassCastException.
        return BigDecimal.valueOf(((Short) value).shortValue());
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
