/*
 * A stateless ITypeConverter that hands a java.util.Date to PDTFactory.createLocalDateTime and
 * returns the LocalDateTime it builds.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class DateToLocalDateTimeConverter implements ITypeConverter , Serializable
{
    public static final DateToLocalDateTimeConverter INSTANCE = new DateToLocalDateTimeConverter();
    
    public DateToLocalDateTimeConverter()
    {}
    
    /**
     * Subclasses of Date, such as java.sql.Timestamp, pass the cast; other types throw
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj)
        { return PDTFactory.createLocalDateTime( (java.util.Date)obj ); }
}
