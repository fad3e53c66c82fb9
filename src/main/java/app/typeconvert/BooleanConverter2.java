package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * A {@link ITypeConverter} from Boolean
 * to Short: 1 for true, 0 for false.
 */
public final class BooleanConverter2 implements ITypeConverter <java.lang.Boolean, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields are held, so reuse across callers needs no per-call
   * setup.
   */
  public static final BooleanConverter2 INSTANCE = new BooleanConverter2 ();

  @Override
  public Object apply (final Boolean x)
  {
    // Unboxes the Boolean here, so a null input throws NullPointerException rather than mapping
    // to 0.
    return Short.valueOf (x.booleanValue () ? (short) 1 : (short) 0);
  }
}
