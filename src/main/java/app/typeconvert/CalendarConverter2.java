package app.typeconvert;

import com.helger.commons.typeconvert.DateTimeTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * A {@link ITypeConverter} of
 * {@link DateTimeTypeConverterRegistrar#x}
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
    // Forwards the calendar unchanged to registrar method x, so the zone handling belongs entirely
    // to that method.
    return Long.valueOf (l.getTimeInMillis ());
  }
}
