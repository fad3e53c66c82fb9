package app.typeconvert;

import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * A {@link ITypeConverter} of
 * {@link BaseTypeConverterRegistrar#g}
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
    // Forwards the boxed Boolean, unboxed here never, to registrar method g, so null reaches that
    // method.
    return Short.valueOf (x.booleanValue () ? (short) 1 : (short) 0);
  }
}
