package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.DayOfWeek;

/**
 * Stateless DayOfWeek wrapper that hands the enum value to the registrar helper.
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
