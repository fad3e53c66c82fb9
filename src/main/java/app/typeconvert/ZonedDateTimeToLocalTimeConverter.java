/*
 * Reduces a ZonedDateTime to its LocalTime, the wall-clock time in its own zone, and keeps no
 * state.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalTime;
import java.time.ZonedDateTime;

import javax.annotation.Nonnull;

public final class ZonedDateTimeToLocalTimeConverter implements ITypeConverter <ZonedDateTime, LocalTime>,
                                                                Serializable {
  public static final ZonedDateTimeToLocalTimeConverter INSTANCE = new ZonedDateTimeToLocalTimeConverter ();

  @Override
  @Nonnull
  public final LocalTime apply (@Nonnull final ZonedDateTime aSrc) {
    // Date, offset and zone are dropped without conversion, so 14:30 at offset +02:00 gives 14:30,
    // not 12:30.
    return aSrc.toLocalTime ();
  }
}
