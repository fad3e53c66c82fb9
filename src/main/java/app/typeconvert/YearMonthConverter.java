/*
 * Maps a YearMonth to an Instant in two steps: PDTFactory builds a ZonedDateTime from it, then
 * toInstant drops the zone.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.YearMonth;

import javax.annotation.Nonnull;

/**
 * Stateless converter giving the Instant at which a YearMonth starts, via PDTFactory.
 */
public final class YearMonthConverter implements ITypeConverter <YearMonth, Object>,
                                                 Serializable {
  public static final YearMonthConverter INSTANCE = new YearMonthConverter ();

  @Override
  @Nonnull
  public final Object apply (@Nonnull final YearMonth aSrc) {
    // The zone comes from PDTFactory, not from aSrc, so the same YearMonth can give different
    // Instants when that zone differs.
    return PDTFactory.createZonedDateTime (aSrc).toInstant ();
  }
}
