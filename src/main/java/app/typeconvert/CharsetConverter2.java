package app.typeconvert;

import com.helger.commons.typeconvert.CharsetTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * Charset-to-Charset converter that forwards unchanged input to the registrar's static method a.
 */
public final class CharsetConverter2 implements ITypeConverter <Charset, Charset>,
                                                Serializable
{
  /**
   * Shared instance; the converter has no state.
   */
  public static final CharsetConverter2 INSTANCE = new CharsetConverter2 ();

  public Charset apply (final Charset x)
  {
    return CharsetTypeConverterRegistrar.a (x);
  }
}
