package app.typeconvert;

import com.helger.commons.locale.LocaleCache;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Locale;

/**
 * Stateless converter from String to a cached Locale (Locale.ROOT for ""); a non-String argument
 * throws ClassCastException before the lookup.
 */
public final class StringToLocaleConverter implements ITypeConverter, Serializable {
  public static final StringToLocaleConverter INSTANCE = new StringToLocaleConverter();

  @Override
  public final Object apply(final Object x) {
    return ((String) x).equals("") ? Locale.ROOT : LocaleCache.getInstance().getLocale((String) x);
  }
}
