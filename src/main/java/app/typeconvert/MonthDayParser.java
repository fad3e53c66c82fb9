/*
 * Parses text in the ISO "--MM-dd" form into a MonthDay; other layouts or impossible days throw
 * DateTimeParseException, and null throws NullPointerException.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.MonthDay;

public final class MonthDayParser implements ITypeConverter, Serializable
{
  public static final MonthDayParser INSTANCE = new MonthDayParser ();

  @Override
  public final Object apply (Object sValue)
  {
    return MonthDay.parse ((String) sValue);
  }
}
