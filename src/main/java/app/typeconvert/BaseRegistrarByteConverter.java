package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable adapter from Byte to BigDecimal; the cast demands a boxed Byte, so an
 * Integer or Short input throws ClassCastException.
 */
public final class BaseRegistrarByteConverter implements ITypeConverter , Serializable
{
    public static final BaseRegistrarByteConverter INSTANCE = new BaseRegistrarByteConverter();
    
    public BaseRegistrarByteConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return BigDecimal.valueOf(((java.lang.Byte) obj).intValue()); }
}
