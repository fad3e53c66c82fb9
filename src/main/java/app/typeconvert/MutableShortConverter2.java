package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableShort;
import com.helger.commons.typeconvert.MutableTypeConverterRegistrar;

import java.io.Serializable;

/**
 * A {@link IFunction} of
 * {@link MutableTypeConverterRegistrar#E}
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
    // Forwards the MutableShort unchanged to registrar method E; the converter does not read or
    // copy its value here.
    return x.getAsShort ();
  }
}
