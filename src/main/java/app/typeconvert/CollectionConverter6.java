/*
 * Wraps any input in a CommonsLinkedHashSet, copying a collection's elements or making a
 * one-element set from any other object. It is a plain IFunction whose chaining calls are
 * delegated to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.collection.impl.CommonsLinkedHashSet;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.Collection;
import java.util.function.Function;

public final class CollectionConverter6 implements IFunction, Serializable {
    /**
     * Shared instance. The class keeps no state, so every caller can reuse it.
     */
    public static final CollectionConverter6 INSTANCE = new CollectionConverter6();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * Example: a list [a, b, a] becomes the set [a, b], which keeps first-seen order and drops the
     * duplicate. A lone string "x" becomes [x].
     */
    @Override
    public final Object apply(Object obj) {
        // Takes the input uncast: a Collection is copied into the set, any other object becomes
        // its only element.
        return obj instanceof Collection ? new CommonsLinkedHashSet<>((Collection<?>) obj)
                                         : new CommonsLinkedHashSet<>(obj);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
