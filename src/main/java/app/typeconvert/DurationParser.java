/*
 * Parses ISO-8601 duration text such as PT1H30M into a Duration, exposed as one shared converter
 * instance.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Duration;

/**
 * A {@link ITypeConverter} of {@link Duration#parse}
 */
public final class DurationParser implements ITypeConverter <java.lang.String, java.time.Duration>, Serializable
{
  public static final DurationParser INSTANCE = new DurationParser ();

  @Override
  public Duration apply (final String x)
  {
    // Text that cannot be parsed throws DateTimeParseException instead of giving null.
    return Duration.parse (x);
  }
}
