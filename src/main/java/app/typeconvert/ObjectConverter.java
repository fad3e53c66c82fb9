package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;

import java.io.Serializable;

public final class ObjectConverter implements IFunction<Object, Object>, Serializable
{
  public static final ObjectConverter INSTANCE = new ObjectConverter ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    // Holds no state; INSTANCE is shared, and StringParser gives a Byte or null for the object.
    return StringParser.parseByteObj (aSrcValue, (Byte) null);
  }
}
