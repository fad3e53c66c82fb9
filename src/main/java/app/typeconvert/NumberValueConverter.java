package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.math.BigDecimal;

public final class NumberValueConverter implements IFunction<Object, Object>, Serializable
{
  public static final NumberValueConverter INSTANCE = new NumberValueConverter ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    // The cast throws ClassCastException when the source is not a Number; null passes the cast
    // unchanged.
    return BigDecimal.valueOf (((Number) aSrcValue).doubleValue ());
  }
}
