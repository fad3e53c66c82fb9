package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.DateTimeTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.util.GregorianCalendar;

/**
 * A {@link ITypeConverter} of
 * {@link DateTimeTypeConverterRegistrar#t}
 */
public final class InstantConverter implements ITypeConverter <java.time.Instant, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields are held, so reuse across callers needs no per-call
   * setup.
   */
  public static final InstantConverter INSTANCE = new InstantConverter ();

  @Override
  public Object apply (final Instant x)
  {
    // Forwards the Instant unchanged to registrar method t; the converted result type comes from
    // that method.
    return GregorianCalendar.from (PDTFactory.createZonedDateTime (x));
  }
}
