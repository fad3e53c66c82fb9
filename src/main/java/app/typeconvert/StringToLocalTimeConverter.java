/*
 * A stateless ITypeConverter that parses a String as a LocalTime with LocalTime.parse.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class StringToLocalTimeConverter implements ITypeConverter , Serializable
{
    public static final StringToLocalTimeConverter INSTANCE = new StringToLocalTimeConverter();
    
    public StringToLocalTimeConverter()
    {}
    
    /**
     * "10:15" gives 10:15 and "10:15:30" gives 10:15:30; badly formed text throws
     * DateTimeParseException.
     */
    @Override
    public final Object apply(Object obj)
        { return java.time.LocalTime.parse( (java.lang.String)obj ); }
}
