package app.typeconvert;

import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless converter from String via BaseTypeConverterRegistrar.i; non-String arguments throw
 * ClassCastException.
 */
public final class StringToBaseConverter implements ITypeConverter, Serializable {
  public static final StringToBaseConverter INSTANCE = new StringToBaseConverter();

  @Override
  public final Object apply(final Object x) {
    return BaseTypeConverterRegistrar.i((String) x);
  }
}
