/*
 * A stateless ITypeConverter that keeps the date part of a LocalDateTime and drops its time of
 * day.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class LocalDateTimeToLocalDateConverter implements ITypeConverter , Serializable
{
    public static final LocalDateTimeToLocalDateConverter INSTANCE = new LocalDateTimeToLocalDateConverter();
    
    public LocalDateTimeToLocalDateConverter()
    {}
    
    /**
     * No time zone is involved: the date is read as stored, and non-LocalDateTime input throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj)
        { return ( (java.time.LocalDateTime)obj ).toLocalDate(); }
}
