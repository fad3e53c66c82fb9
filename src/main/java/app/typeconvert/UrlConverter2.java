/*
 * Turns a URL into a FileSystemResource by way of its URI; a URL that is no valid URI, or one
 * rejected with IllegalArgumentException while building the resource, gives null instead of an
 * exception.
 */
package app.typeconvert;

import com.helger.commons.io.resource.FileSystemResource;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Stateless URL wrapper giving a FileSystemResource for the URL, shared through INSTANCE.
 */
public final class UrlConverter2 implements ITypeConverter, Serializable
{
  public static final UrlConverter2 INSTANCE = new UrlConverter2 ();

  @Override
  public final Object apply (Object t)
  {
    try
    {
      return new FileSystemResource (((URL) t).toURI ());
    }
    catch (final IllegalArgumentException | URISyntaxException ex)
    {
      return null;
    }
  }
}
