package app.typeconvert;

import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A {@link ITypeConverter} of
 * {@link BaseTypeConverterRegistrar#j}
 */
public final class BigIntegerConverter2 implements ITypeConverter <java.math.BigInteger, Object>, Serializable
{
  /**
   * Shared stateless instance; no fields are held, so one object can be reused for every
   * conversion.
   */
  public static final BigIntegerConverter2 INSTANCE = new BigIntegerConverter2 ();

  @Override
  public Object apply (final BigInteger x)
  {
    // Forwards the BigInteger unchanged to registrar method j; range or precision handling belongs
    // to that method.
    return new BigDecimal (x);
  }
}
