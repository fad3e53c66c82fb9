/*
 * Reads the current value out of a MutableLong holder as a boxed Long. It is a stateless
 * ITypeConverter whose chaining methods delegate to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableLong;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class MutableLongConverter2 implements ITypeConverter, Serializable {
    /**
     * Shared instance. The class has no fields, so reusing it carries no state.
     */
    public static final MutableLongConverter2 INSTANCE = new MutableLongConverter2();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * The long is autoboxed to a Long. The result is a snapshot, so later changes to the holder do
     * not alter it.
     */
    @Override
    public final Object apply(Object obj) {
        // Reads the holder's current value as a Long. A null input passes the cast and throws
        // NullPointerException.
        return ((MutableLong) obj).getAsLong();
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
