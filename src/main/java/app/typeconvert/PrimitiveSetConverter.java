/*
 * Converts a byte array into a primitive ordered set by casting the input and passing it to
 * PrimitiveCollectionHelper. The shared INSTANCE holds no fields, and composition goes through
 * FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class PrimitiveSetConverter implements ITypeConverter, Serializable {
    public static final PrimitiveSetConverter INSTANCE = new PrimitiveSetConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Only byte[] passes the cast, so other arrays such as int[] or Byte[] throw
        // ClassCastException. A null input passes the cast and reaches the helper unchanged.
        return PrimitiveCollectionHelper.newPrimitiveOrderedSet((byte[]) obj);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
