/*
 * apply chooses between two set constructors by a runtime type check and builds a fresh set on
 * each call, so results are never shared between callers. Composition is forwarded to
 * FunctionDefaults with this as the first argument.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.collection.impl.CommonsCopyOnWriteArraySet;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.Collection;
import java.util.function.Function;

/**
 * Stateless function copying a collection, or wrapping any other uncast object, into a new
 * CommonsCopyOnWriteArraySet. CollectionObjectConverter2 gives an int[] instead.
 */
public final class CollectionObjectAdapter implements IFunction, Serializable {
    public static final CollectionObjectAdapter INSTANCE = new CollectionObjectAdapter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // A Collection is copied element by element, so duplicates collapse: a list of a, a, b
        // yields a set of two. Anything else, null included, fails the instanceof test and goes to
        // the second constructor.
        return obj instanceof Collection ? new CommonsCopyOnWriteArraySet<>((Collection<?>) obj)
                                         : new CommonsCopyOnWriteArraySet<>(obj);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
