package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigInteger;

public final class BooleanValueConverter implements ITypeConverter<Boolean, Object>, Serializable
{
  public static final BooleanValueConverter INSTANCE = new BooleanValueConverter ();

  @Override
  public final Object apply (final Boolean aSrcValue)
  {
    // Stateless wrapper mapping true to BigInteger.ONE and false to ZERO; a null Boolean throws
    // NullPointerException on unboxing.
    return aSrcValue.booleanValue () ? BigInteger.ONE : BigInteger.ZERO;
  }
}
