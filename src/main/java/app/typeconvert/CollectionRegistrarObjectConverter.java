package app.typeconvert;

import com.helger.commons.collection.impl.CommonsArrayList;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.Collection;

/**
 * Serializable function building a new CommonsArrayList from a collection or a single object;
 * the argument is taken as it is, with no cast or check.
 */
public final class CollectionRegistrarObjectConverter implements IFunction , Serializable
{
    public static final CollectionRegistrarObjectConverter INSTANCE = new CollectionRegistrarObjectConverter();
    
    public CollectionRegistrarObjectConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return obj instanceof Collection ? new CommonsArrayList<>((Collection<?>) obj)
                                           : new CommonsArrayList<>(obj); }
}
