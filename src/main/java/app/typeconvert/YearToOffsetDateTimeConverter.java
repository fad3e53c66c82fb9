/*
 * A stateless ITypeConverter that gives the OffsetDateTime PDTFactory.createOffsetDateTime builds
 * from a java.time.Year.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class YearToOffsetDateTimeConverter implements ITypeConverter , Serializable
{
    public static final YearToOffsetDateTimeConverter INSTANCE = new YearToOffsetDateTimeConverter();
    
    public YearToOffsetDateTimeConverter()
    {}
    
    /**
     * A Year has no month, day, time or offset, so PDTFactory supplies them; other input types
     * throw ClassCastException.
     */
    @Override
    public final Object apply(Object obj)
        { return PDTFactory.createOffsetDateTime( (java.time.Year)obj ); }
}
