/*
 * Converts a Boolean into a Float, 1f for true and 0f for false, through apply. The four
 * composition methods hand this object and the given function to FunctionDefaults, so chaining
 * adds no logic here.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class BaseBooleanConverter2 implements ITypeConverter, Serializable {
    public static final BaseBooleanConverter2 INSTANCE = new BaseBooleanConverter2();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws ClassCastException for any non-Boolean input, and a null input passes
        // the cast but fails on booleanValue().
        return Float.valueOf(((Boolean) obj).booleanValue() ? 1f : 0f);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
