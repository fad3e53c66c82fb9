package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableChar;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

/**
 * Untyped Object-to-Object converter; any value is converted to a Character and wrapped in a
 * new MutableChar.
 */
public final class MutableObjectConverter2 implements IFunction <Object, Object>,
                                                      Serializable
{
  /**
   * Shared instance; no per-call state is kept.
   */
  public static final MutableObjectConverter2 INSTANCE = new MutableObjectConverter2 ();

  public Object apply (final Object x)
  {
    return new MutableChar (TypeConverter.convert (x, Character.class));
  }
}
