/*
 * Turns any value into a new CommonsArrayList. A Collection is copied element by element in its
 * iteration order, while any other value becomes the list's only element. The class is a plain
 * IFunction with one shared stateless instance, and it forwards composition to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.collection.impl.CommonsArrayList;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.Collection;
import java.util.function.Function;

public final class ObjectToCollectionTypeConverter implements IFunction, Serializable {
    /**
     * No fields are kept, so this instance can be shared by all callers.
     */
    public static final ObjectToCollectionTypeConverter INSTANCE = new ObjectToCollectionTypeConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // No cast is done here: a Collection is copied into the new list, and any other value
        // becomes its single element.
        return value instanceof Collection ? new CommonsArrayList<>((Collection<?>) value)
                                           : new CommonsArrayList<>(value);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
