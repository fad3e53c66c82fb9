package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.GregorianCalendar;

import javax.annotation.Nonnull;

/**
 * Stateless converter giving a GregorianCalendar's epoch milliseconds as text.
 */
public final class GregorianCalendarConverter2 implements ITypeConverter <GregorianCalendar, Object>,
                                                          Serializable {
  public static final GregorianCalendarConverter2 INSTANCE = new GregorianCalendarConverter2 ();

  @Override
  @Nonnull
  public final Object apply (@Nonnull final GregorianCalendar aSrc) {
    // The result is declared non-null; the calendar's time zone does not change the milliseconds.
    return Long.toString (aSrc.getTimeInMillis ());
  }
}
