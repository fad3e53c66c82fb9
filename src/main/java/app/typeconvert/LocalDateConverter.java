package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDate;

public final class LocalDateConverter implements ITypeConverter<LocalDate, Object>, Serializable
{
  public static final LocalDateConverter INSTANCE = new LocalDateConverter ();

  @Override
  public final Object apply (final LocalDate aSrcValue)
  {
    // Stateless wrapper so the PDTFactory LocalDate-to-Instant conversion can be registered as an
    // ITypeConverter instance.
    return PDTFactory.createZonedDateTime (aSrcValue).toInstant ();
  }
}
