/*
 * Turns an OffsetDateTime into a ZonedDateTime using only the JDK.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

public final class OffsetDateTimeToZonedConverter implements ITypeConverter <OffsetDateTime, ZonedDateTime>,
                                                             Serializable
{
  public static final OffsetDateTimeToZonedConverter INSTANCE = new OffsetDateTimeToZonedConverter ();

  public ZonedDateTime apply (final OffsetDateTime x)
  {
    // The offset itself becomes the zone, so +02:00 stays a fixed +02:00 zone with no
    // daylight-saving rules, and the instant is unchanged.
    return x.toZonedDateTime ();
  }
}
