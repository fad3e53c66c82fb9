/*
 * Gives a java.util.Date as a Long counting milliseconds since the epoch, so one second after it
 * gives 1000 and earlier instants give negative values.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Date;

public final class DateConverter implements ITypeConverter, Serializable
{
  public static final DateConverter INSTANCE = new DateConverter ();

  @Override
  public final Object apply (Object dt)
  {
    return Long.valueOf (((Date) dt).getTime ());
  }
}
