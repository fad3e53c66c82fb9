/*
 * Turns an int array into a sorted set of its values through PrimitiveCollectionHelper, so repeats
 * appear once and {3, 1, 3} gives 1, 3.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class IntArraySortedSetConverter implements ITypeConverter<int[], Object>, Serializable {
    public static final IntArraySortedSetConverter INSTANCE = new IntArraySortedSetConverter();

    @Override
    public final Object apply(int[] value) {
        return PrimitiveCollectionHelper.newPrimitiveSortedSet(value);
    }
}
