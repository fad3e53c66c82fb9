/*
 * Parses ISO-8601 period text such as P1Y2M3D into a Period, exposed as one shared converter
 * instance.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Period;

/**
 * A {@link ITypeConverter} of {@link Period#parse}
 */
public final class PeriodParser implements ITypeConverter <java.lang.String, java.time.Period>, Serializable
{
  public static final PeriodParser INSTANCE = new PeriodParser ();

  @Override
  public Period apply (final String x)
  {
    // Text that cannot be parsed throws DateTimeParseException, and a null string throws
    // NullPointerException.
    return Period.parse (x);
  }
}
