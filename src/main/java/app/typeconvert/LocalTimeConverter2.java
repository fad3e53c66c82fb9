/*
 * Turns a LocalTime into a GregorianCalendar in two steps: PDTFactory first builds a
 * ZonedDateTime, supplying the date and zone, then the JDK converts that.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalTime;
import java.util.GregorianCalendar;

/**
 * LocalTime-to-GregorianCalendar converter, through PDTFactory's zoned date-time.
 */
public final class LocalTimeConverter2 implements ITypeConverter <LocalTime, GregorianCalendar>,
                                                  Serializable
{
  public static final LocalTimeConverter2 INSTANCE = new LocalTimeConverter2 ();

  public GregorianCalendar apply (final LocalTime x)
  {
    // GregorianCalendar.from takes the zone and instant of the ZonedDateTime, so the calendar's
    // zone is whatever PDTFactory chose.
    return GregorianCalendar.from (PDTFactory.createZonedDateTime (x));
  }
}
