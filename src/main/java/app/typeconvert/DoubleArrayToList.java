/*
 * Converts a primitive double array into a list of boxed Double values through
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

public final class DoubleArrayToList implements ITypeConverter, Serializable {
    public static final DoubleArrayToList INSTANCE = new DoubleArrayToList();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * The result is a list, so element order and duplicates follow the array. Any input other than
     * double[] fails the cast with ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return PrimitiveCollectionHelper.newPrimitiveList((double[]) obj);
    }

    /**
     * Delegates to FunctionDefaults, passing this converter and the given function.
     */
    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
