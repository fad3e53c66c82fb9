package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.typeconvert.LocaleTypeConverterRegistrar;

import java.io.Serializable;

/**
 * Stateless converter from String via LocaleTypeConverterRegistrar.a; a non-String argument throws
 * ClassCastException before delegating.
 */
public final class StringToLocaleConverter implements ITypeConverter, Serializable {
  public static final StringToLocaleConverter INSTANCE = new StringToLocaleConverter();

  @Override
  public final Object apply(final Object x) {
    return LocaleTypeConverterRegistrar.a((String) x);
  }
}
