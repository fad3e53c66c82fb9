package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * Stateless converter from GregorianCalendar to its LocalTime in its own zone; a plain
 * Calendar of another subclass throws ClassCastException.
 */
public final class GregorianCalendarToDateTimeConverter implements ITypeConverter, Serializable {
  public static final GregorianCalendarToDateTimeConverter INSTANCE = new GregorianCalendarToDateTimeConverter();

  @Override
  public final Object apply(final Object x) {
    return ((GregorianCalendar) x).toZonedDateTime().toLocalTime();
  }
}
