package app.typeconvert;

import com.helger.commons.typeconvert.DateTimeTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalTime;

/**
 * LocalTime-to-LocalTime converter that delegates to the registrar's static method q.
 */
public final class LocalTimeConverter2 implements ITypeConverter <LocalTime, LocalTime>,
                                                  Serializable
{
  /**
   * Shared instance; the converter holds no fields.
   */
  public static final LocalTimeConverter2 INSTANCE = new LocalTimeConverter2 ();

  public LocalTime apply (final LocalTime x)
  {
    return DateTimeTypeConverterRegistrar.q (x);
  }
}
