package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Serializable adapter from Boolean to Double, 1 or 0; inputs other than Boolean fail with
 * ClassCastException before the value is read.
 */
public final class BaseRegistrarBooleanConverter implements ITypeConverter , Serializable
{
    public static final BaseRegistrarBooleanConverter INSTANCE = new BaseRegistrarBooleanConverter();
    
    public BaseRegistrarBooleanConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return Double.valueOf(((java.lang.Boolean) obj).booleanValue() ? 1d : 0d); }
}
