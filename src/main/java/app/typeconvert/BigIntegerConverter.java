/*
 * Wraps a BigInteger in a MutableBigInteger; each call builds a new wrapper, so the one shared
 * INSTANCE holds no state between calls.
 */
package app.typeconvert;

import com.helger.commons.mutable.MutableBigInteger;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigInteger;

public final class BigIntegerConverter implements ITypeConverter, Serializable
{
  public static final BigIntegerConverter INSTANCE = new BigIntegerConverter ();

  @Override
  public final Object apply (Object x)
  {
    return new MutableBigInteger ((BigInteger) x);
  }
}
