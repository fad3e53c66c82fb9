/*
 * A stateless ITypeConverter that passes a java.util.Date to PDTFactory.createZonedDateTime and
 * returns that ZonedDateTime.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class DateToZonedDateTimeConverter implements ITypeConverter , Serializable
{
    public static final DateToZonedDateTimeConverter INSTANCE = new DateToZonedDateTimeConverter();
    
    public DateToZonedDateTimeConverter()
    {}
    
    /**
     * The cast admits Date and its subclasses; any other input throws ClassCastException before
     * PDTFactory is reached.
     */
    @Override
    public final Object apply(Object obj)
        { return PDTFactory.createZonedDateTime( (java.util.Date)obj ); }
}
