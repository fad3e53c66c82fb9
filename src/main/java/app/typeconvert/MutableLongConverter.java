package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableLong;
import com.helger.commons.typeconvert.MutableTypeConverterRegistrar;

import java.io.Serializable;

/**
 * A {@link IFunction} of
 * {@link MutableTypeConverterRegistrar#C}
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
    // Forwards the MutableLong unchanged to registrar method C; the converter does not read or
    // copy its value here.
    return x.getAsLong ();
  }
}
