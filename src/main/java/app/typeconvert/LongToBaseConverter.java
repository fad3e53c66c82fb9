/*
 * Stateless converter from a boxed Long to an exact BigDecimal of scale zero, so 42L gives 42;
 * other types throw ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigDecimal;

public final class LongToBaseConverter implements ITypeConverter, Serializable {
  public static final LongToBaseConverter INSTANCE = new LongToBaseConverter();

  @Override
  public final Object apply(final Object x) {
    return BigDecimal.valueOf(((Long) x).longValue());
  }
}
