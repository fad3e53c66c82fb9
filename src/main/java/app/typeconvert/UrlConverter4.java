package app.typeconvert;

import com.helger.commons.io.resource.URLResource;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.net.URL;

/**
 * A {@link ITypeConverter} from URL
 * to a new URLResource.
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
    // Wraps the URL unchanged in a new URLResource; any null handling is left to its constructor.
    return new URLResource (x);
  }
}
