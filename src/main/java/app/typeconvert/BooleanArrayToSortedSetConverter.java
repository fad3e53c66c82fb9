/*
 * Turns a boolean[] into a sorted set of its distinct values through PrimitiveCollectionHelper,
 * and is exposed as an ITypeConverter with one shared stateless instance. Composition requests go
 * straight to FunctionDefaults with this converter passed in.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class BooleanArrayToSortedSetConverter implements ITypeConverter, Serializable {
    /**
     * With no fields there is nothing to configure, so all callers share this one converter.
     */
    public static final BooleanArrayToSortedSetConverter INSTANCE = new BooleanArrayToSortedSetConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // Any argument other than a boolean[] throws ClassCastException at the cast. Repeated
        // entries collapse, so {true, false, true} gives a set of two values, and an empty array
        // gives an empty set.
        return PrimitiveCollectionHelper.newPrimitiveSortedSet((boolean[]) value);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
