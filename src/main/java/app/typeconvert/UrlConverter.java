package app.typeconvert;

import com.helger.commons.typeconvert.IOTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.net.URL;

public final class UrlConverter implements ITypeConverter<URL, Object>, Serializable
{
  public static final UrlConverter INSTANCE = new UrlConverter ();

  @Override
  public final Object apply (final URL aSrcValue)
  {
    // Calls a different IO registrar method than UrlValueConverter does, so the two are not
    // interchangeable.
    return IOTypeConverterRegistrar.p (aSrcValue);
  }
}
