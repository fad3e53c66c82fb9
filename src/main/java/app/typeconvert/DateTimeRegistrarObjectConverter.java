package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.util.Date;

/**
 * Stateless, serializable function converting its argument to an Instant through
 * TypeConverter and returning it as a java.util.Date; one shared INSTANCE is enough.
 */
public final class DateTimeRegistrarObjectConverter implements IFunction , Serializable
{
    public static final DateTimeRegistrarObjectConverter INSTANCE = new DateTimeRegistrarObjectConverter();
    
    public DateTimeRegistrarObjectConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return Date.from(TypeConverter.convert(obj, Instant.class)); }
}
