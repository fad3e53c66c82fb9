/*
 * Turns a short array into a sorted set of its values through PrimitiveCollectionHelper, so
 * repeats appear once and {-1, 4, -1} gives -1, 4.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class ShortArraySortedSetConverter implements ITypeConverter<short[], Object>, Serializable {
    public static final ShortArraySortedSetConverter INSTANCE = new ShortArraySortedSetConverter();

    @Override
    public final Object apply(short[] value) {
        return PrimitiveCollectionHelper.newPrimitiveSortedSet(value);
    }
}
