package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Serializable adapter giving the current Double value of a helger MutableDouble; the input must
 * be that MutableDouble, and a plain Double fails the cast.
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
