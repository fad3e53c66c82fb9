/*
 * Parses ISO zoned date-time text, with offset and optional bracketed region, into a
 * ZonedDateTime; malformed text throws DateTimeParseException and null throws
 * NullPointerException.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.ZonedDateTime;

public final class ZonedDateTimeParser implements ITypeConverter, Serializable
{
  public static final ZonedDateTimeParser INSTANCE = new ZonedDateTimeParser ();

  @Override
  public final Object apply (Object sText)
  {
    return ZonedDateTime.parse ((String) sText);
  }
}
