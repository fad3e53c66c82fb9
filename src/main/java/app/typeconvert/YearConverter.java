package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Year;
import java.util.GregorianCalendar;

/**
 * A {@link ITypeConverter} from Year
 * to a GregorianCalendar, through PDTFactory's zoned date-time.
 */
public final class YearConverter implements ITypeConverter <java.time.Year, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields are held, so reuse across callers needs no per-call
   * setup.
   */
  public static final YearConverter INSTANCE = new YearConverter ();

  @Override
  public Object apply (final Year x)
  {
    // Turns the Year into a ZonedDateTime with PDTFactory, then into a GregorianCalendar; the
    // result type is always GregorianCalendar.
    return GregorianCalendar.from (PDTFactory.createZonedDateTime (x));
  }
}
