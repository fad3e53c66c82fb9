/*
 * A stateless ITypeConverter copying a short[] into the set from
 * PrimitiveCollectionHelper.newPrimitiveSet, so duplicate values collapse.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class ShortArrayToSetConverter implements ITypeConverter , Serializable
{
    public static final ShortArrayToSetConverter INSTANCE = new ShortArrayToSetConverter();
    
    public ShortArrayToSetConverter()
    {}
    
    /**
     * A Short[] or any other type fails the cast with ClassCastException; only a primitive short[]
     * passes.
     */
    @Override
    public final Object apply(Object obj)
        { return PrimitiveCollectionHelper.newPrimitiveSet( (short[])obj ); }
}
