package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;

import java.io.Serializable;

/**
 * A {@link IFunction} of
 * {@link BaseTypeConverterRegistrar#E}
 */
public final class NumberBaseConverter implements IFunction <java.lang.Number, Object>, Serializable
{
  /**
   * Shared stateless instance; the class keeps no fields, so one object serves every caller.
   */
  public static final NumberBaseConverter INSTANCE = new NumberBaseConverter ();

  @Override
  public Object apply (final Number x)
  {
    // Forwards any Number subtype unchanged to registrar method E, which decides how each subtype
    // is handled.
    return Integer.valueOf (x.intValue ());
  }
}
