package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Accepts only java.sql.Timestamp and gives its LocalDateTime; other Date
 * types throw ClassCastException at the cast.
 */
public final class TimestampToDateTimeConverter implements ITypeConverter , Serializable
{
    public static final TimestampToDateTimeConverter INSTANCE = new TimestampToDateTimeConverter();
    
    public TimestampToDateTimeConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return ((java.sql.Timestamp) obj).toLocalDateTime(); }
}
