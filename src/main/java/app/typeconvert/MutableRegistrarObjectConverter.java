package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableBigInteger;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Serializable function converting any object to a BigInteger and wrapping it in a new
 * MutableBigInteger; the argument takes no cast or check.
 */
public final class MutableRegistrarObjectConverter implements IFunction , Serializable
{
    public static final MutableRegistrarObjectConverter INSTANCE = new MutableRegistrarObjectConverter();
    
    public MutableRegistrarObjectConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return new MutableBigInteger(TypeConverter.convert(obj, BigInteger.class)); }
}
