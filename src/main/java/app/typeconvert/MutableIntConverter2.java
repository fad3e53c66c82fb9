package app.typeconvert;

import com.helger.commons.mutable.MutableInt;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * A {@link ITypeConverter} from MutableInt
 * to its current value as an Integer.
 */
public final class MutableIntConverter2 implements ITypeConverter <MutableInt, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields exist, so every caller can reuse this one object.
   */
  public static final MutableIntConverter2 INSTANCE = new MutableIntConverter2 ();

  @Override
  public Object apply (final MutableInt x)
  {
    // Reads the MutableInt's current value; the converter neither copies nor keeps the holder
    // itself.
    return x.getAsInteger ();
  }
}
