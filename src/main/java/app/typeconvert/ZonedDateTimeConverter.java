/*
 * Converts a ZonedDateTime into an OffsetDateTime, exposed as one shared converter instance.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

/**
 * A {@link ITypeConverter} of ZonedDateTime.toOffsetDateTime()
 */
public final class ZonedDateTimeConverter implements ITypeConverter <java.time.ZonedDateTime, java.time.OffsetDateTime>, Serializable
{
  public static final ZonedDateTimeConverter INSTANCE = new ZonedDateTimeConverter ();

  @Override
  public OffsetDateTime apply (final ZonedDateTime l)
  {
    // The local date-time and its current offset are kept, but the zone rules are dropped, so
    // later arithmetic on the result ignores daylight-saving shifts.
    return l.toOffsetDateTime ();
  }
}
