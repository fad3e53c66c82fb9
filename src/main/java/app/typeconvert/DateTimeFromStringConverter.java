package app.typeconvert;

import com.helger.commons.typeconvert.DateTimeTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless converter from String; apply throws ClassCastException when the argument is not a
 * String.
 */
public final class DateTimeFromStringConverter implements ITypeConverter, Serializable {
  public static final DateTimeFromStringConverter INSTANCE = new DateTimeFromStringConverter();

  @Override
  public final Object apply(final Object x) {
    return DateTimeTypeConverterRegistrar.y((String) x);
  }
}
