/*
 * Stateless converter from LocalDateTime to OffsetDateTime through PDTFactory, which must supply
 * the offset because a LocalDateTime carries none; other argument types throw ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDateTime;

public final class LocalDateTimeToOffsetDateTimeConverter implements ITypeConverter, Serializable {
  public static final LocalDateTimeToOffsetDateTimeConverter INSTANCE = new LocalDateTimeToOffsetDateTimeConverter();

  @Override
  public final Object apply(final Object x) {
    return PDTFactory.createOffsetDateTime((LocalDateTime) x);
  }
}
