package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;

import java.io.Serializable;
import java.math.BigInteger;

public final class ObjectValueConverter implements IFunction<Object, Object>, Serializable
{
  public static final ObjectValueConverter INSTANCE = new ObjectValueConverter ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    // Stateless singleton; the object goes unchecked to the registrar method, which alone defines
    // the result.
    return StringParser.parseBigInteger (aSrcValue.toString (), (BigInteger) null);
  }
}
