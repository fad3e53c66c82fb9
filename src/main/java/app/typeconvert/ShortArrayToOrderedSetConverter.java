/*
 * Turns a short[] into an ordered set of its distinct values through PrimitiveCollectionHelper.
 * The class is an ITypeConverter with one shared stateless instance, and each composition method
 * forwards to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class ShortArrayToOrderedSetConverter implements ITypeConverter, Serializable {
    /**
     * There are no fields, so every caller can share this instance.
     */
    public static final ShortArrayToOrderedSetConverter INSTANCE = new ShortArrayToOrderedSetConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // A non-short[] argument throws ClassCastException. Duplicates collapse, so {3, 1, 3}
        // gives a set of the two values 3 and 1, and an empty array gives an empty set.
        return PrimitiveCollectionHelper.newPrimitiveOrderedSet((short[]) value);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
