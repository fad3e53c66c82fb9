/*
 * Turns an OffsetDateTime into a GregorianCalendar by first viewing it as a ZonedDateTime whose
 * zone is its fixed offset, so the calendar keeps the same instant and offset.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.GregorianCalendar;

public final class OffsetDateTimeConverter implements ITypeConverter, Serializable
{
  public static final OffsetDateTimeConverter INSTANCE = new OffsetDateTimeConverter ();

  @Override
  public final Object apply (Object t)
  {
    return GregorianCalendar.from (((OffsetDateTime) t).toZonedDateTime ());
  }
}
