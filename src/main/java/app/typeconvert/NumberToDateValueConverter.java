package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.time.Instant;

/**
 * Number converter with an untyped result; the result is the Instant lying that many
 * milliseconds after the epoch.
 */
public final class NumberToDateValueConverter implements IFunction <Number, Object>,
                                                      Serializable
{
  /**
   * Shared instance, reusable because nothing is stored per call.
   */
  public static final NumberToDateValueConverter INSTANCE = new NumberToDateValueConverter ();

  public Object apply (final Number x)
  {
    return Instant.ofEpochMilli (x.longValue ());
  }
}
