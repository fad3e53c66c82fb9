package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * A {@link ITypeConverter} from GregorianCalendar
 * to its time in milliseconds since the epoch, as a Long.
 */
public final class CalendarConverter2 implements ITypeConverter <java.util.GregorianCalendar, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields are held, so one object can be reused for every
   * conversion.
   */
  public static final CalendarConverter2 INSTANCE = new CalendarConverter2 ();

  @Override
  public Object apply (final GregorianCalendar l)
  {
    // Reads the calendar's epoch milliseconds directly, so the calendar's zone has no effect on
    // the result.
    return Long.valueOf (l.getTimeInMillis ());
  }
}
