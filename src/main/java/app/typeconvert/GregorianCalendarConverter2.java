package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.GregorianCalendar;

import javax.annotation.Nonnull;

/**
 * Stateless converter passing a GregorianCalendar to the date-time registrar routine.
 */
public final class GregorianCalendarConverter2 implements ITypeConverter <GregorianCalendar, Object>,
                                                          Serializable {
  public static final GregorianCalendarConverter2 INSTANCE = new GregorianCalendarConverter2 ();

  @Override
  @Nonnull
  public final Object apply (@Nonnull final GregorianCalendar aSrc) {
    // The result is declared non-null; the calendar's own time zone is whatever that routine uses.
    return Long.toString (aSrc.getTimeInMillis ());
  }
}
