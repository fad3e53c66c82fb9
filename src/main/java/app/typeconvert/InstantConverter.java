package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.util.GregorianCalendar;

/**
 * A {@link ITypeConverter} from Instant
 * to a GregorianCalendar, through PDTFactory's zoned date-time.
 */
public final class InstantConverter implements ITypeConverter <java.time.Instant, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields are held, so reuse across callers needs no per-call
   * setup.
   */
  public static final InstantConverter INSTANCE = new InstantConverter ();

  @Override
  public Object apply (final Instant x)
  {
    // Turns the Instant into a ZonedDateTime with PDTFactory, then into a GregorianCalendar of
    // the same instant.
    return GregorianCalendar.from (PDTFactory.createZonedDateTime (x));
  }
}
