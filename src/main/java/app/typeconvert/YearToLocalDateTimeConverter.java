/*
 * Stateless converter from Year to LocalDateTime, with PDTFactory choosing the point within that
 * year; a non-Year argument throws ClassCastException before the call.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Year;

public final class YearToLocalDateTimeConverter implements ITypeConverter, Serializable {
  public static final YearToLocalDateTimeConverter INSTANCE = new YearToLocalDateTimeConverter();

  @Override
  public final Object apply(final Object x) {
    return PDTFactory.createLocalDateTime((Year) x);
  }
}
