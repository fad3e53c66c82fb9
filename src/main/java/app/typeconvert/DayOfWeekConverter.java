package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.DayOfWeek;

/**
 * Stateless DayOfWeek wrapper that gives the enum value's ISO number, 1 (Monday) to 7.
 */
public final class DayOfWeekConverter implements ITypeConverter, Serializable
{
  public static final DayOfWeekConverter INSTANCE = new DayOfWeekConverter ();

  @Override
  public final Object apply (Object dt)
  {
    // Only DayOfWeek passes the cast; integers throw ClassCastException instead of being mapped.
    return Integer.valueOf (((DayOfWeek) dt).getValue ());
  }
}
