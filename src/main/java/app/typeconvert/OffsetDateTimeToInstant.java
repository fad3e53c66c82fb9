/*
 * Gives the Instant an OffsetDateTime marks, applying its offset to move the local fields to UTC;
 * INSTANCE is a stateless shared singleton.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.time.OffsetDateTime;

public final class OffsetDateTimeToInstant implements ITypeConverter<OffsetDateTime, Instant>, Serializable
{
  public static final OffsetDateTimeToInstant INSTANCE = new OffsetDateTimeToInstant ();

  @Override
  public final Instant apply (final OffsetDateTime aSrcValue)
  {
    return aSrcValue.toInstant ();
  }
}
