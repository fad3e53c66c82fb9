/*
 * Parses text in the ISO year-month-day form into a LocalDate; other layouts or impossible days
 * throw DateTimeParseException, and null throws NullPointerException.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDate;

public final class LocalDateParser implements ITypeConverter, Serializable
{
  public static final LocalDateParser INSTANCE = new LocalDateParser ();

  @Override
  public final Object apply (Object sValue)
  {
    return LocalDate.parse ((String) sValue);
  }
}
