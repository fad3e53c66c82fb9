package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.DateTimeTypeConverterRegistrar;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Accepts any Number subtype and leaves its interpretation as a LocalDateTime to the registrar's
 * static method G.
 */
public final class NumberToDateTimeConverter implements IFunction <Number, LocalDateTime>,
                                                        Serializable
{
  /**
   * Shared instance, reusable because nothing is stored per call.
   */
  public static final NumberToDateTimeConverter INSTANCE = new NumberToDateTimeConverter ();

  public LocalDateTime apply (final Number x)
  {
    return DateTimeTypeConverterRegistrar.G (x);
  }
}
