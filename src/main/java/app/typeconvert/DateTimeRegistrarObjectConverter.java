package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.DateTimeTypeConverterRegistrar;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.util.Date;

/**
 * Stateless, serializable function forwarding its argument as-is to
 * DateTimeTypeConverterRegistrar.I; one shared INSTANCE is enough.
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
