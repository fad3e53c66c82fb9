package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.typeconvert.MutableTypeConverterRegistrar;

import java.io.Serializable;

/**
 * Serializable adapter for MutableTypeConverterRegistrar.c; the input must be a helger
 * MutableDouble, and a plain Double fails the cast.
 */
public final class MutableDoubleToMutableConverter implements ITypeConverter , Serializable
{
    public static final MutableDoubleToMutableConverter INSTANCE = new MutableDoubleToMutableConverter();
    
    public MutableDoubleToMutableConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return ((com.helger.commons.mutable.MutableDouble) obj).getAsDouble(); }
}
