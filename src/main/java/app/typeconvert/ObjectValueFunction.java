package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;

import java.io.Serializable;

public final class ObjectValueFunction implements IFunction<Object, Object>, Serializable
{
  public static final ObjectValueFunction INSTANCE = new ObjectValueFunction ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    // Stateless and shareable; INSTANCE can be reused by every caller, and the result is a Short,
    // or null when the value cannot be parsed.
    return StringParser.parseShortObj (aSrcValue, (Short) null);
  }
}
