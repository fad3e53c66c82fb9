/*
 * Unwraps a MutableBigInteger into a plain BigInteger through getAsBigInteger, the reverse of
 * BigIntegerConverter; other input types fail the cast.
 */
package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableBigInteger;

import java.io.Serializable;

public final class MutableBigIntegerConverter implements IFunction, Serializable
{
  public static final MutableBigIntegerConverter INSTANCE = new MutableBigIntegerConverter ();

  @Override
  public final Object apply (Object x)
  {
    return ((MutableBigInteger) x).getAsBigInteger ();
  }
}
