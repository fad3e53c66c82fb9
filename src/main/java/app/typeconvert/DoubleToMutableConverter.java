package app.typeconvert;

import com.helger.commons.mutable.MutableDouble;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * A {@link ITypeConverter} from Double
 * to a new MutableDouble.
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
    // Passes the boxed Double straight to the MutableDouble constructor, so a null input throws
    // NullPointerException there.
    return new MutableDouble (x);
  }
}
