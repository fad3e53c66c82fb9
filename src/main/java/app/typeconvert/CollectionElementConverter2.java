/*
 * Wraps any input in a CommonsCopyOnWriteArrayList, copying a collection's elements or making a
 * one-element list from any other object. Its chaining calls are delegated to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.collection.impl.CommonsCopyOnWriteArrayList;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.Collection;
import java.util.function.Function;

public final class CollectionElementConverter2 implements IFunction, Serializable {
    /**
     * Stateless shared instance. The class has no fields, so it can be reused freely.
     */
    public static final CollectionElementConverter2 INSTANCE = new CollectionElementConverter2();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * Unlike a set, the list keeps duplicates and the collection's iteration order, so [a, b, a]
     * stays three elements. A copy-on-write list copies its backing array on every write.
     */
    @Override
    public final Object apply(Object obj) {
        // Takes the input uncast: a Collection is copied into the list, any other object becomes
        // its only element.
        return obj instanceof Collection ? new CommonsCopyOnWriteArrayList<>((Collection<?>) obj)
                                         : new CommonsCopyOnWriteArrayList<>(obj);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
