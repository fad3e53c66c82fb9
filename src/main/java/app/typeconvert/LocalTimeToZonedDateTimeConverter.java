/*
 * Turns a LocalTime into a ZonedDateTime, leaving the choice of date and zone to PDTFactory, since
 * this class only casts and delegates and keeps no state.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalTime;

public final class LocalTimeToZonedDateTimeConverter implements ITypeConverter, Serializable
{
  public static final LocalTimeToZonedDateTimeConverter INSTANCE = new LocalTimeToZonedDateTimeConverter ();

  @Override
  public final Object apply (Object dt)
  {
    return PDTFactory.createZonedDateTime ((LocalTime) dt);
  }
}
