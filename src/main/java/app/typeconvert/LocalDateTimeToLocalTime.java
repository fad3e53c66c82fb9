/*
 * Keeps only the time of day of a LocalDateTime and drops its date; the shared INSTANCE holds no
 * state and returns a LocalTime.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.LocalTime;

public final class LocalDateTimeToLocalTime implements ITypeConverter<LocalDateTime, LocalTime>, Serializable
{
  public static final LocalDateTimeToLocalTime INSTANCE = new LocalDateTimeToLocalTime ();

  @Override
  public final LocalTime apply (final LocalDateTime aSrcValue)
  {
    return aSrcValue.toLocalTime ();
  }
}
