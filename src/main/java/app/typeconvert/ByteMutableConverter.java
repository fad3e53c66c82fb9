package app.typeconvert;

import com.helger.commons.mutable.MutableByte;
import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.typeconvert.MutableTypeConverterRegistrar;

import java.io.Serializable;

/**
 * A {@link ITypeConverter} of
 * {@link MutableTypeConverterRegistrar#s}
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
    // Passes the boxed Byte straight to registrar method s without unboxing, so a null input is
    // forwarded.
    return new MutableByte (x);
  }
}
