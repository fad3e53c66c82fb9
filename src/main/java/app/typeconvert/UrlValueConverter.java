package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.net.URL;

public final class UrlValueConverter implements ITypeConverter<URL, Object>, Serializable
{
  public static final UrlValueConverter INSTANCE = new UrlValueConverter ();

  @Override
  public final Object apply (final URL aSrcValue)
  {
    // Holds no fields, so INSTANCE is enough; the URL's external form is returned without any
    // checks.
    return aSrcValue.toExternalForm ();
  }
}
