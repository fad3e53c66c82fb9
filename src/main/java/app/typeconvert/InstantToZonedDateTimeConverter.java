/*
 * A stateless ITypeConverter that turns an Instant into the ZonedDateTime returned by
 * PDTFactory.createZonedDateTime; the shared INSTANCE serves every call.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class InstantToZonedDateTimeConverter implements ITypeConverter , Serializable
{
    public static final InstantToZonedDateTimeConverter INSTANCE = new InstantToZonedDateTimeConverter();
    
    public InstantToZonedDateTimeConverter()
    {}
    
    /**
     * Input that is not a java.time.Instant throws ClassCastException before PDTFactory is called.
     */
    @Override
    public final Object apply(Object obj)
        { return PDTFactory.createZonedDateTime( (java.time.Instant)obj ); }
}
