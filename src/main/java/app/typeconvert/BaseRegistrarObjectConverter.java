package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stateless serializable function wrapping any object's Boolean conversion in a new AtomicBoolean;
 * it accepts any object with no cast.
 */
public final class BaseRegistrarObjectConverter implements IFunction , Serializable
{
    public static final BaseRegistrarObjectConverter INSTANCE = new BaseRegistrarObjectConverter();
    
    public BaseRegistrarObjectConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return new AtomicBoolean(TypeConverter.convert(obj, Boolean.class).booleanValue()); }
}
