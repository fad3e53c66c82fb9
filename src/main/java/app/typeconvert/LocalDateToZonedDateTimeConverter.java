/*
 * A stateless ITypeConverter that gives the ZonedDateTime PDTFactory.createZonedDateTime builds
 * from a LocalDate.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class LocalDateToZonedDateTimeConverter implements ITypeConverter , Serializable
{
    public static final LocalDateToZonedDateTimeConverter INSTANCE = new LocalDateToZonedDateTimeConverter();
    
    public LocalDateToZonedDateTimeConverter()
    {}
    
    /**
     * A LocalDate carries no time or zone, so both are supplied by PDTFactory; other input types
     * throw ClassCastException.
     */
    @Override
    public final Object apply(Object obj)
        { return PDTFactory.createZonedDateTime( (java.time.LocalDate)obj ); }
}
