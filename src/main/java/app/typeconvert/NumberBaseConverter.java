package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

/**
 * A {@link IFunction} from any Number
 * to an Integer through intValue().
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
    // Any Number subtype is narrowed with intValue(), so a fraction is dropped and values beyond
    // the int range are not kept.
    return Integer.valueOf (x.intValue ());
  }
}
