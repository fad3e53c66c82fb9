package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableShort;

import java.io.Serializable;

/**
 * A {@link IFunction} from MutableShort
 * to its current value as a Short.
 */
public final class MutableShortConverter2 implements IFunction <com.helger.commons.mutable.MutableShort, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields are held, so one object can be reused for every
   * conversion.
   */
  public static final MutableShortConverter2 INSTANCE = new MutableShortConverter2 ();

  @Override
  public Object apply (final MutableShort x)
  {
    // Reads the MutableShort's current value at the time of the call; the holder itself is not
    // kept or copied.
    return x.getAsShort ();
  }
}
