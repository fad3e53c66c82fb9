/*
 * Turns a long array into a sorted set of its values through PrimitiveCollectionHelper, so repeats
 * appear once and {5, 2, 5} gives 2, 5.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class LongArraySortedSetConverter implements ITypeConverter<long[], Object>, Serializable {
    public static final LongArraySortedSetConverter INSTANCE = new LongArraySortedSetConverter();

    @Override
    public final Object apply(long[] value) {
        return PrimitiveCollectionHelper.newPrimitiveSortedSet(value);
    }
}
