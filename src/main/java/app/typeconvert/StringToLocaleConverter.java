package app.typeconvert;

import com.helger.commons.locale.LocaleCache;
import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.typeconvert.LocaleTypeConverterRegistrar;

import java.io.Serializable;
import java.util.Locale;

/**
 * Stateless converter from String via LocaleTypeConverterRegistrar.a; a non-String argument throws
 * ClassCastException before delegating.
 */
public final class StringToLocaleConverter implements ITypeConverter, Serializable {
  public static final StringToLocaleConverter INSTANCE = new StringToLocaleConverter();

  @Override
  public final Object apply(final Object x) {
    return ((String) x).equals("") ? Locale.ROOT : LocaleCache.getInstance().getLocale((String) x);
  }
}
