package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.url.URLHelper;

import java.io.File;
import java.io.Serializable;

/**
 * Stateless converter from java.io.File to the URL of its URI; other argument types throw
 * ClassCastException.
 */
public final class FileToIOConverter implements ITypeConverter, Serializable {
  public static final FileToIOConverter INSTANCE = new FileToIOConverter();

  @Override
  public final Object apply(final Object x) {
    return URLHelper.getAsURL(((File) x).toURI());
  }
}
