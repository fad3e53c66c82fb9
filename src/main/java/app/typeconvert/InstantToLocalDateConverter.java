/*
 * Turns an Instant into a LocalDate, leaving the choice of time zone and date rules to PDTFactory.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;

public final class InstantToLocalDateConverter implements ITypeConverter <Instant, LocalDate>,
                                                       Serializable
{
  public static final InstantToLocalDateConverter INSTANCE = new InstantToLocalDateConverter ();

  public LocalDate apply (final Instant x)
  {
    // The time of day is dropped, so two instants on the same derived date map to equal LocalDate
    // values.
    return PDTFactory.createLocalDate (x);
  }
}
