package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * Stateless wrapper giving the LocalDate of a GregorianCalendar in its own zone, so one shared
 * instance is enough.
 */
public final class GregorianCalendarConverter implements ITypeConverter, Serializable
{
  public static final GregorianCalendarConverter INSTANCE = new GregorianCalendarConverter ();

  @Override
  public final Object apply (Object g)
  {
    // A non-GregorianCalendar input throws ClassCastException here; null passes through the cast
    // unchanged.
    return ((GregorianCalendar) g).toZonedDateTime ().toLocalDate ();
  }
}
