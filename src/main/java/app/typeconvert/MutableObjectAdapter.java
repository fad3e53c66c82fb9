/*
 * apply works in two steps: TypeConverter first produces a BigDecimal from the raw object, then
 * the MutableBigDecimal constructor wraps it, so the wrapper is built only after the conversion
 * returns. The composition methods pass this object to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableBigDecimal;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.function.Function;

/**
 * Stateless function converting any object, uncast, to a BigDecimal and wrapping it in a new
 * MutableBigDecimal. MutableObjectConverter3 gives a MutableDouble instead.
 */
public final class MutableObjectAdapter implements IFunction, Serializable {
    public static final MutableObjectAdapter INSTANCE = new MutableObjectAdapter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // A new wrapper is made on every call, so changing one result never changes another. The
        // input needs no cast because TypeConverter takes any object.
        return new MutableBigDecimal(TypeConverter.convert(obj, BigDecimal.class));
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
