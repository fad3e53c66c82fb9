package app.typeconvert;

import com.helger.commons.mutable.MutableShort;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Unwraps a MutableShort into a Short by reading its current value.
 */
public final class MutableShortConverter implements ITypeConverter <MutableShort, Short>,
                                                   Serializable
{
  /**
   * Shared instance; the converter holds no state.
   */
  public static final MutableShortConverter INSTANCE = new MutableShortConverter ();

  public Short apply (final MutableShort x)
  {
    return x.getAsShort ();
  }
}
