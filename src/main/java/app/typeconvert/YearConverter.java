package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.DateTimeTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Year;
import java.util.GregorianCalendar;

/**
 * A {@link ITypeConverter} of
 * {@link DateTimeTypeConverterRegistrar#s}
 */
public final class YearConverter implements ITypeConverter <java.time.Year, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields are held, so reuse across callers needs no per-call
   * setup.
   */
  public static final YearConverter INSTANCE = new YearConverter ();

  @Override
  public Object apply (final Year x)
  {
    // Forwards the Year unchanged to registrar method s; the converted result type comes from that
    // method.
    return GregorianCalendar.from (PDTFactory.createZonedDateTime (x));
  }
}
