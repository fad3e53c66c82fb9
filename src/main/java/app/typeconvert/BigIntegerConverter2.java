package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A {@link ITypeConverter} from BigInteger
 * to a BigDecimal of the same value, with scale 0.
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
    // Wraps the BigInteger in a new BigDecimal with scale 0, so no range or precision is lost,
    // whatever the size.
    return new BigDecimal (x);
  }
}
