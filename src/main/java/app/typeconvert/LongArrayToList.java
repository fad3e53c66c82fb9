/*
 * Converts a primitive long array into a list of boxed Long values through
 * PrimitiveCollectionHelper. It is a stateless ITypeConverter whose chaining calls go through
 * FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class LongArrayToList implements ITypeConverter, Serializable {
    /**
     * Shared instance with no state, so any caller can reuse it.
     */
    public static final LongArrayToList INSTANCE = new LongArrayToList();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * Order and duplicates follow the array. Passing anything but long[] fails the cast with
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return PrimitiveCollectionHelper.newPrimitiveList((long[]) obj);
    }

    /**
     * Hands itself and the given function to FunctionDefaults to build the combined IFunction.
     */
    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
