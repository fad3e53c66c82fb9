package app.typeconvert;

import com.helger.commons.io.resource.URLResource;
import com.helger.commons.typeconvert.IOTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.net.URL;

/**
 * A {@link ITypeConverter} of
 * {@link IOTypeConverterRegistrar#i}
 */
public final class UrlConverter4 implements ITypeConverter <URL, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields are held, so reuse across threads involves no per-call
   * state.
   */
  public static final UrlConverter4 INSTANCE = new UrlConverter4 ();

  @Override
  public Object apply (final URL x)
  {
    // Delegates the URL unchanged to registrar method i; any null handling is left to that method.
    return new URLResource (x);
  }
}
