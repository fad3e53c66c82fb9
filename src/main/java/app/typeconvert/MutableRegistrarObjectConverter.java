package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.MutableTypeConverterRegistrar;

import java.io.Serializable;

/**
 * Serializable function wrapper around MutableTypeConverterRegistrar.I; the argument is passed
 * through untouched, with no cast or check.
 */
public final class MutableRegistrarObjectConverter implements IFunction , Serializable
{
    public static final MutableRegistrarObjectConverter INSTANCE = new MutableRegistrarObjectConverter();
    
    public MutableRegistrarObjectConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return MutableTypeConverterRegistrar.I( obj ); }
}
