/*
 * Wraps a URL in a new ClassPathResource on each call; the converter holds no state and is shared
 * through INSTANCE.
 */
package app.typeconvert;

import com.helger.commons.io.resource.ClassPathResource;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.net.URL;

import javax.annotation.Nonnull;

/**
 * Stateless converter wrapping a URL in a new ClassPathResource.
 */
public final class UrlConverter3 implements ITypeConverter <URL, Object>,
                                            Serializable {
  public static final UrlConverter3 INSTANCE = new UrlConverter3 ();

  @Override
  @Nonnull
  public final Object apply (@Nonnull final URL aSrc) {
    // No lookup happens here; anything done with the URL is left to ClassPathResource.
    return new ClassPathResource (aSrc);
  }
}
