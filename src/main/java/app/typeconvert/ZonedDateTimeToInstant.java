/*
 * Reads the Instant a ZonedDateTime marks, using its zone offset to reach UTC; the stateless
 * INSTANCE is shared, and the result is typed Instant.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZonedDateTime;

public final class ZonedDateTimeToInstant implements ITypeConverter<ZonedDateTime, Instant>, Serializable
{
  public static final ZonedDateTimeToInstant INSTANCE = new ZonedDateTimeToInstant ();

  @Override
  public final Instant apply (final ZonedDateTime aSrcValue)
  {
    return aSrcValue.toInstant ();
  }
}
