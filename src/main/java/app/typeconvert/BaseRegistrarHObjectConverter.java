package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;

import java.io.Serializable;

/**
 * Stateless, serializable function parsing any object as a Long, or giving null when it is
 * no number; there is no cast, so no type check happens here.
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
