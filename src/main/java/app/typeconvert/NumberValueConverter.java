/*
 * Widens any Number to BigDecimal: a BigDecimal passes through, a BigInteger is wrapped exactly,
 * the four integral boxes go through longValue, and all else through doubleValue; non-Number input
 * fails the cast.
 */
package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class NumberValueConverter implements IFunction<Object, Object>, Serializable
{
  public static final NumberValueConverter INSTANCE = new NumberValueConverter ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    final Number aNum = (Number) aSrcValue;
    if (aNum instanceof BigDecimal)
      return aNum;
    if (aNum instanceof BigInteger)
      return new BigDecimal ((BigInteger) aNum);
    if (aNum instanceof Long || aNum instanceof Integer || aNum instanceof Short || aNum instanceof Byte)
      return BigDecimal.valueOf (aNum.longValue ());
    // BigDecimal.valueOf goes through Double.toString, so 0.1f arrives as 0.10000000149011612.
    return BigDecimal.valueOf (aNum.doubleValue ());
  }
}
