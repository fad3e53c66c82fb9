package app.typeconvert;

import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Serializable adapter for BaseTypeConverterRegistrar.x; inputs other than Boolean fail with
 * ClassCastException before the call is made.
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
