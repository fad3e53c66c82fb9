/*
 * Builds a GregorianCalendar from a ZonedDateTime, keeping its zone and instant; the shared
 * INSTANCE holds no state and callers get it typed as Calendar.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class ZonedDateTimeToCalendar implements ITypeConverter<ZonedDateTime, Calendar>, Serializable
{
  public static final ZonedDateTimeToCalendar INSTANCE = new ZonedDateTimeToCalendar ();

  @Override
  public final Calendar apply (final ZonedDateTime aSrcValue)
  {
    return GregorianCalendar.from (aSrcValue);
  }
}
