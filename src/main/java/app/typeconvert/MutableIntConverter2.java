package app.typeconvert;

import com.helger.commons.mutable.MutableInt;
import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.typeconvert.MutableTypeConverterRegistrar;

import java.io.Serializable;

/**
 * A {@link ITypeConverter} of
 * {@link MutableTypeConverterRegistrar#g}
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
    // Forwards the MutableInt unchanged to registrar method g; the converter neither copies nor
    // reads its value itself.
    return x.getAsInteger ();
  }
}
