package app.typeconvert;

import com.helger.commons.collection.impl.CommonsHashSet;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.Collection;

/**
 * Serializable function building a new CommonsHashSet from a collection or a single object;
 * the argument is taken as it is, with no cast, so any object type is accepted.
 */
public final class CollectionRegistrarTObjectConverter implements IFunction , Serializable
{
    public static final CollectionRegistrarTObjectConverter INSTANCE = new CollectionRegistrarTObjectConverter();
    
    public CollectionRegistrarTObjectConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return obj instanceof Collection ? new CommonsHashSet<>((Collection<?>) obj)
                                           : new CommonsHashSet<>(obj); }
}
