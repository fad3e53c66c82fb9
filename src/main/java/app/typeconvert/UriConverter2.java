package app.typeconvert;

import com.helger.commons.typeconvert.IOTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.net.URI;

/**
 * URI-to-URI converter whose result comes from the registrar's static method j.
 */
public final class UriConverter2 implements ITypeConverter <URI, URI>,
                                            Serializable
{
  /**
   * Shared instance, reusable since the class has no fields.
   */
  public static final UriConverter2 INSTANCE = new UriConverter2 ();

  public URI apply (final URI x)
  {
    return IOTypeConverterRegistrar.j (x);
  }
}
