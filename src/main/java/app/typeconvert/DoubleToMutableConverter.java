package app.typeconvert;

import com.helger.commons.mutable.MutableDouble;
import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.typeconvert.MutableTypeConverterRegistrar;

import java.io.Serializable;

/**
 * A {@link ITypeConverter} of
 * {@link MutableTypeConverterRegistrar#d}
 */
public final class DoubleToMutableConverter implements ITypeConverter <java.lang.Double, Object>, Serializable
{
  /**
   * Shared stateless instance; the converter holds no fields, so one object serves all
   * conversions.
   */
  public static final DoubleToMutableConverter INSTANCE = new DoubleToMutableConverter ();

  @Override
  public Object apply (final Double x)
  {
    // Passes the boxed Double straight to registrar method d, without unboxing here, so a null
    // input is forwarded.
    return new MutableDouble (x);
  }
}
