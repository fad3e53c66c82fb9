package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.DateTimeTypeConverterRegistrar;

import java.io.Serializable;
import java.util.Date;

/**
 * A {@link IFunction} of {@link DateTimeTypeConverterRegistrar#H}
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
    // Delegates unchanged to the registrar method H; the result type depends entirely on that
    // method.
    return new Date (x.longValue ());
  }
}
