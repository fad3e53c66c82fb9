package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;

import java.io.Serializable;

/**
 * A {@link IFunction} parsing any object
 * to a Float, or null when it is no number.
 */
public final class ObjectBaseConverter implements IFunction <Object, java.lang.Object>, Serializable
{
  /**
   * Shared stateless instance; the class keeps no fields, so one object serves every caller.
   */
  public static final ObjectBaseConverter INSTANCE = new ObjectBaseConverter ();

  @Override
  public Object apply (final Object x)
  {
    // StringParser takes any object: a Number is converted, anything else is parsed from its
    // text.
    return StringParser.parseFloatObj (x, (Float) null);
  }
}
