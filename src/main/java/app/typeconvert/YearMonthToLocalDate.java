/*
 * Maps a YearMonth to a LocalDate by handing it to PDTFactory, which chooses the day in that
 * month; the stateless INSTANCE is shared by callers.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.YearMonth;

public final class YearMonthToLocalDate implements ITypeConverter<YearMonth, LocalDate>, Serializable
{
  public static final YearMonthToLocalDate INSTANCE = new YearMonthToLocalDate ();

  @Override
  public final LocalDate apply (final YearMonth aSrcValue)
  {
    return PDTFactory.createLocalDate (aSrcValue);
  }
}
