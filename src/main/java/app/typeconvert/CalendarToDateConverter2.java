/*
 * Stateless converter from GregorianCalendar to a Date at the same instant; a Calendar of any
 * other subclass throws ClassCastException on the cast.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.GregorianCalendar;

public final class CalendarToDateConverter2 implements ITypeConverter, Serializable {
  public static final CalendarToDateConverter2 INSTANCE = new CalendarToDateConverter2();

  @Override
  public final Object apply(final Object x) {
    return ((GregorianCalendar) x).getTime();
  }
}
