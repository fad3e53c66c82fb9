package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.url.URLHelper;

import java.io.Serializable;

/**
 * A {@link ITypeConverter} from String
 * to a URL, or null when the text is no valid URL.
 */
public final class StringIoConverter implements ITypeConverter <java.lang.String, Object>, Serializable
{
  /**
   * Shared stateless instance; the class keeps no fields, so one object serves every caller.
   */
  public static final StringIoConverter INSTANCE = new StringIoConverter ();

  @Override
  public Object apply (final String x)
  {
    // Passes the string unchanged to URLHelper; text that is no valid URL gives null instead of
    // an exception.
    return URLHelper.getAsURL (x);
  }
}
