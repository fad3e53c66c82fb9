package app.typeconvert;

import com.helger.commons.typeconvert.DateTimeTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Date;

/**
 * Date-to-Date converter that delegates to the registrar's static method B.
 */
public final class DateConverter2 implements ITypeConverter<Date, Date>,
                                             Serializable
{
  /**
   * Shared instance; the converter keeps no state.
   */
  public static final DateConverter2 INSTANCE = new DateConverter2 ();

  public Date apply (final Date x)
  {
    return DateTimeTypeConverterRegistrar.B (x);
  }
}
