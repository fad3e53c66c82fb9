/*
 * Strips the offset from an OffsetDateTime and keeps its local date and time fields as they are,
 * so the result no longer marks one instant; INSTANCE is stateless.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;

public final class OffsetDateTimeToLocalDateTime implements ITypeConverter<OffsetDateTime, LocalDateTime>, Serializable
{
  public static final OffsetDateTimeToLocalDateTime INSTANCE = new OffsetDateTimeToLocalDateTime ();

  @Override
  public final LocalDateTime apply (final OffsetDateTime aSrcValue)
  {
    return aSrcValue.toLocalDateTime ();
  }
}
