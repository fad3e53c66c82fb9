/*
 * Wraps a Float in a new MutableFloat holder, as a stateless ITypeConverter whose chaining methods
 * delegate to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableFloat;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class FloatConverter implements ITypeConverter, Serializable {
    /**
     * Shared instance. The converter has no fields, so reusing it carries no state between calls.
     */
    public static final FloatConverter INSTANCE = new FloatConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * Each call makes a fresh holder. Changing one MutableFloat therefore never alters another
     * result, or the input Float, which is immutable.
     */
    @Override
    public final Object apply(Object obj) {
        // Wraps the Float in a new MutableFloat. A null Float passes the cast and the constructor
        // throws NullPointerException.
        return new MutableFloat((Float) obj);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
