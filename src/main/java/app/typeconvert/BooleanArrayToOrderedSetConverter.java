/*
 * A stateless ITypeConverter that turns a boolean[] into the set built by
 * PrimitiveCollectionHelper.newPrimitiveOrderedSet, so repeated values collapse.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class BooleanArrayToOrderedSetConverter implements ITypeConverter , Serializable
{
    public static final BooleanArrayToOrderedSetConverter INSTANCE = new BooleanArrayToOrderedSetConverter();
    
    public BooleanArrayToOrderedSetConverter()
    {}
    
    /**
     * Any argument that is not a boolean[] fails the cast with ClassCastException.
     */
    @Override
    public final Object apply(Object obj)
        { return PrimitiveCollectionHelper.newPrimitiveOrderedSet( (boolean[])obj ); }
}
