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
    // Stateless singleton; the object's text is parsed unchecked as a BigInteger, giving null
    // when it is no number.
    return StringParser.parseBigInteger (aSrcValue.toString (), (BigInteger) null);
  }
}
