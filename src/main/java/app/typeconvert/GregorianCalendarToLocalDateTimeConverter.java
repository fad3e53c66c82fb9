/*
 * A stateless ITypeConverter that gives the LocalDateTime PDTFactory.createLocalDateTime builds
 * from a GregorianCalendar.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class GregorianCalendarToLocalDateTimeConverter implements ITypeConverter , Serializable
{
    public static final GregorianCalendarToLocalDateTimeConverter INSTANCE = new GregorianCalendarToLocalDateTimeConverter();
    
    public GregorianCalendarToLocalDateTimeConverter()
    {}
    
    /**
     * Only GregorianCalendar and its subclasses pass; any other Calendar, or a Date, throws
     * ClassCastException at the cast.
     */
    @Override
    public final Object apply(Object obj)
        { return PDTFactory.createLocalDateTime( (java.util.GregorianCalendar)obj ); }
}
