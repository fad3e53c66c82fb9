/*
 * Widens a LocalDate to a LocalDateTime through PDTFactory, which supplies the time-of-day part
 * that the date alone lacks.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

public final class LocalDateToDateTimeConverter2 implements ITypeConverter <LocalDate, LocalDateTime>,
                                                           Serializable
{
  public static final LocalDateToDateTimeConverter2 INSTANCE = new LocalDateToDateTimeConverter2 ();

  public LocalDateTime apply (final LocalDate x)
  {
    // The converter adds no logic of its own, so any change to the time chosen must be made in
    // PDTFactory.
    return PDTFactory.createLocalDateTime (x);
  }
}
