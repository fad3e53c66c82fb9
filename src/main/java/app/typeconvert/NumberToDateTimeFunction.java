package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.Date;

/**
 * A {@link IFunction} from a Number of milliseconds since the epoch to a java.util.Date
 */
public final class NumberToDateTimeFunction implements IFunction <Number, Object>, Serializable
{
  /**
   * Shared stateless instance; the class keeps no fields, so one object serves every caller and
   * serialization.
   */
  public static final NumberToDateTimeFunction INSTANCE = new NumberToDateTimeFunction ();

  @Override
  public Object apply (final Number x)
  {
    // Takes the Number's long value as milliseconds since the epoch; the result is always a
    // java.util.Date.
    return new Date (x.longValue ());
  }
}
