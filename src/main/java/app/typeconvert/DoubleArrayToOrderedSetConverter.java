/*
 * A stateless ITypeConverter copying a double[] into the set from
 * PrimitiveCollectionHelper.newPrimitiveOrderedSet, so equal elements appear once.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class DoubleArrayToOrderedSetConverter implements ITypeConverter , Serializable
{
    public static final DoubleArrayToOrderedSetConverter INSTANCE = new DoubleArrayToOrderedSetConverter();
    
    public DoubleArrayToOrderedSetConverter()
    {}
    
    /**
     * A boxed Double[] is not a double[], so it fails this cast with ClassCastException.
     */
    @Override
    public final Object apply(Object obj)
        { return PrimitiveCollectionHelper.newPrimitiveOrderedSet( (double[])obj ); }
}
