package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalTime;

public final class LocalTimeConverter implements ITypeConverter<LocalTime, Object>, Serializable
{
  public static final LocalTimeConverter INSTANCE = new LocalTimeConverter ();

  @Override
  public final Object apply (final LocalTime aSrcValue)
  {
    // Stateless wrapper so the PDTFactory LocalTime-to-Instant conversion can be registered as an
    // ITypeConverter instance.
    return PDTFactory.createZonedDateTime (aSrcValue).toInstant ();
  }
}
