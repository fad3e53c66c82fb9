package app.typeconvert;

import com.helger.commons.collection.impl.CommonsHashSet;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.CollectionTypeConverterRegistrar;

import java.io.Serializable;
import java.util.Collection;

/**
 * Serializable function wrapper around CollectionTypeConverterRegistrar.t; the argument is passed
 * through untouched, with no cast, so any object type reaches it.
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
