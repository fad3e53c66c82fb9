/*
 * Stateless converter from BigDecimal to BigInteger; toBigInteger drops the fraction toward zero,
 * so 3.9 gives 3 and -3.9 gives -3.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigDecimal;

public final class BigDecimalConverter implements ITypeConverter, Serializable {
  public static final BigDecimalConverter INSTANCE = new BigDecimalConverter();

  @Override
  public final Object apply(final Object x) {
    return ((BigDecimal) x).toBigInteger();
  }
}
