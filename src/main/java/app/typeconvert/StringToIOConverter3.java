package app.typeconvert;

import com.helger.commons.typeconvert.IOTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * String-to-String converter whose result comes from the registrar's static method h.
 */
public final class StringToIOConverter3 implements ITypeConverter <String, String>,
                                                   Serializable
{
  /**
   * Shared instance, reusable since the class has no state.
   */
  public static final StringToIOConverter3 INSTANCE = new StringToIOConverter3 ();

  public String apply (final String x)
  {
    return IOTypeConverterRegistrar.h (x);
  }
}
