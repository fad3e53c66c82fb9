package app.typeconvert;

import com.helger.commons.mutable.MutableByte;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * A {@link ITypeConverter} from Byte
 * to a new MutableByte.
 */
public final class ByteMutableConverter implements ITypeConverter <java.lang.Byte, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields are held, so one object can be reused for every
   * conversion.
   */
  public static final ByteMutableConverter INSTANCE = new ByteMutableConverter ();

  @Override
  public Object apply (final Byte x)
  {
    // Passes the boxed Byte straight to the MutableByte constructor, which unboxes it, so a null
    // input throws NullPointerException.
    return new MutableByte (x);
  }
}
