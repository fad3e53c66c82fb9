package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;
import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;

import java.io.Serializable;

/**
 * Stateless, serializable function forwarding any object unchanged to
 * BaseTypeConverterRegistrar.H; there is no cast, so no type check happens here.
 */
public final class BaseRegistrarHObjectConverter implements IFunction , Serializable
{
    public static final BaseRegistrarHObjectConverter INSTANCE = new BaseRegistrarHObjectConverter();
    
    public BaseRegistrarHObjectConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return StringParser.parseLongObj(obj, (Long) null); }
}
