/*
 * Converts a GregorianCalendar into the Instant it marks, exposed as one shared converter
 * instance.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.util.GregorianCalendar;

/**
 * A {@link ITypeConverter} of GregorianCalendar.toInstant()
 */
public final class CalendarToInstantConverter2 implements ITypeConverter <java.util.GregorianCalendar, java.time.Instant>, Serializable
{
  public static final CalendarToInstantConverter2 INSTANCE = new CalendarToInstantConverter2 ();

  @Override
  public Instant apply (final GregorianCalendar l)
  {
    // Only the calendar's point on the timeline carries over, so two calendars in different zones
    // for the same moment give equal Instants.
    return l.toInstant ();
  }
}
