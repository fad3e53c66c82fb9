/*
 * Stateless converter from a String path to a new File; building a File does not touch the file
 * system, so missing paths still convert.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.File;
import java.io.Serializable;

public final class IOFromStringConverter implements ITypeConverter, Serializable {
  public static final IOFromStringConverter INSTANCE = new IOFromStringConverter();

  @Override
  public final Object apply(final Object x) {
    return new File((String) x);
  }
}
