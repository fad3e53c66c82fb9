/*
 * Wraps a URI in a URLResource; a URI that cannot form a URL gives null.
 */
package app.typeconvert;

import com.helger.commons.io.resource.URLResource;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URI;

/**
 * URI-to-URLResource converter; a URI that is no valid URL gives null.
 */
public final class UriConverter2 implements ITypeConverter <URI, URLResource>,
                                            Serializable
{
  public static final UriConverter2 INSTANCE = new UriConverter2 ();

  public URLResource apply (final URI x)
  {
    try
    {
      return new URLResource (x);
    }
    catch (final MalformedURLException ex)
    {
      // A malformed URL is reported as null rather than thrown, so callers must check for null;
      // other exceptions still propagate.
      return null;
    }
  }
}
