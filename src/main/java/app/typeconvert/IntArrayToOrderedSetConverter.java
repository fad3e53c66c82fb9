/*
 * A stateless ITypeConverter copying an int[] into the set from
 * PrimitiveCollectionHelper.newPrimitiveOrderedSet, so duplicate ints appear once.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class IntArrayToOrderedSetConverter implements ITypeConverter , Serializable
{
    public static final IntArrayToOrderedSetConverter INSTANCE = new IntArrayToOrderedSetConverter();
    
    public IntArrayToOrderedSetConverter()
    {}
    
    /**
     * An Integer[] or a List of integers fails this cast with ClassCastException; only a primitive
     * int[] works.
     */
    @Override
    public final Object apply(Object obj)
        { return PrimitiveCollectionHelper.newPrimitiveOrderedSet( (int[])obj ); }
}
