package app.typeconvert;

import com.helger.commons.typeconvert.IOTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.net.URL;

/**
 * Stateless URL wrapper around the IO registrar helper, shared through INSTANCE.
 */
public final class UrlConverter2 implements ITypeConverter, Serializable
{
  public static final UrlConverter2 INSTANCE = new UrlConverter2 ();

  @Override
  public final Object apply (Object t)
  {
    // Non-URL input, including URI, throws ClassCastException; null passes the cast.
    return IOTypeConverterRegistrar.g ((URL) t);
  }
}
