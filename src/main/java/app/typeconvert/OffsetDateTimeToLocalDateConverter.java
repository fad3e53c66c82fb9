/*
 * A stateless ITypeConverter returning the date part of an OffsetDateTime, as it reads at its own
 * offset.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class OffsetDateTimeToLocalDateConverter implements ITypeConverter , Serializable
{
    public static final OffsetDateTimeToLocalDateConverter INSTANCE = new OffsetDateTimeToLocalDateConverter();
    
    public OffsetDateTimeToLocalDateConverter()
    {}
    
    /**
     * The offset is not shifted before the date is taken; non-OffsetDateTime input throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj)
        { return ( (java.time.OffsetDateTime)obj ).toLocalDate(); }
}
