package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

/**
 * Maps any enum constant to a String: its class name, a colon, then its name.
 */
public final class EnumConverter implements IFunction <Enum <?>, String>,
                                         Serializable
{
  /**
   * Shared instance, reusable across calls.
   */
  public static final EnumConverter INSTANCE = new EnumConverter ();

  public String apply (final Enum <?> x)
  {
    return x.getDeclaringClass ().getName () + ':' + x.name ();
  }
}
