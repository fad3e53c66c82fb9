package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.datetime.PDTFactory;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * Accepts any Number subtype and interprets it as milliseconds since the epoch, giving a
 * GregorianCalendar.
 */
public final class NumberToDateTimeConverter implements IFunction <Number, GregorianCalendar>,
                                                        Serializable
{
  /**
   * Shared instance, reusable because nothing is stored per call.
   */
  public static final NumberToDateTimeConverter INSTANCE = new NumberToDateTimeConverter ();

  public GregorianCalendar apply (final Number x)
  {
    final GregorianCalendar aCal = PDTFactory.createGregorianCalendar ();
    aCal.setTimeInMillis (x.longValue ());
    return aCal;
  }
}
