package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.File;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.net.URL;

public final class UrlConverter implements ITypeConverter<URL, Object>, Serializable
{
  public static final UrlConverter INSTANCE = new UrlConverter ();

  @Override
  public final Object apply (final URL aSrcValue)
  {
    // Gives the File of the URL's path, where UrlValueConverter gives its text, so the two are not
    // interchangeable.
    try
    {
      return new File (aSrcValue.toURI ().getSchemeSpecificPart ());
    }
    catch (final URISyntaxException ex)
    {
      return new File (aSrcValue.getPath ());
    }
  }
}
