package app.typeconvert;

import com.helger.commons.typeconvert.IOTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.url.URLHelper;

import java.io.Serializable;

/**
 * A {@link ITypeConverter} of
 * {@link IOTypeConverterRegistrar#c}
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
    // Forwards the string unchanged to registrar method c; what the text is converted into is
    // decided there.
    return URLHelper.getAsURL (x);
  }
}
