/*
 * Wraps URL text in a URLResource; text that cannot form a URL gives null instead of an exception.
 */
package app.typeconvert;

import com.helger.commons.io.resource.URLResource;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.net.MalformedURLException;

/**
 * String-to-URLResource converter; text that is no valid URL gives null.
 */
public final class StringToIOConverter3 implements ITypeConverter <String, URLResource>,
                                                   Serializable
{
  public static final StringToIOConverter3 INSTANCE = new StringToIOConverter3 ();

  public URLResource apply (final String x)
  {
    try
    {
      return new URLResource (x);
    }
    catch (final MalformedURLException ex)
    {
      // Only MalformedURLException is caught; callers must check for null, and any other runtime
      // exception still propagates.
      return null;
    }
  }
}
