/*
 * Stateless converter from Year to ZonedDateTime, with PDTFactory choosing the point within that
 * year and the zone; non-Year arguments throw ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Year;

public final class YearToZonedDateTimeConverter implements ITypeConverter, Serializable {
  public static final YearToZonedDateTimeConverter INSTANCE = new YearToZonedDateTimeConverter();

  @Override
  public final Object apply(final Object x) {
    return PDTFactory.createZonedDateTime((Year) x);
  }
}
