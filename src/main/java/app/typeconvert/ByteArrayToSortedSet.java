/*
 * Converts a primitive byte array into a sorted set of its values through
 * PrimitiveCollectionHelper. It is a stateless ITypeConverter whose chaining calls are delegated
 * to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class ByteArrayToSortedSet implements ITypeConverter, Serializable {
    /**
     * Shared instance. The class has no fields, so one copy can serve every conversion.
     */
    public static final ByteArrayToSortedSet INSTANCE = new ByteArrayToSortedSet();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * Because the result is a set, repeated byte values collapse to one entry. Any input other
     * than a byte array fails the cast with ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return PrimitiveCollectionHelper.newPrimitiveSortedSet((byte[]) obj);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
