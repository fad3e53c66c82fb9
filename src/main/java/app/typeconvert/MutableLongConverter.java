package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableLong;

import java.io.Serializable;

/**
 * A {@link IFunction} from MutableLong
 * to its current value as a Long.
 */
public final class MutableLongConverter implements IFunction <com.helger.commons.mutable.MutableLong, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields are held, so one object can be reused for every
   * conversion.
   */
  public static final MutableLongConverter INSTANCE = new MutableLongConverter ();

  @Override
  public Object apply (final MutableLong x)
  {
    // Reads the MutableLong's current value at the time of the call; the holder itself is not
    // kept or copied.
    return x.getAsLong ();
  }
}
