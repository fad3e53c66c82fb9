/*
 * Boxes a Character into a new MutableChar on each call, so callers can change the result without
 * touching the immutable input; any non-Character input fails the cast.
 */
package app.typeconvert;

import com.helger.commons.mutable.MutableChar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless Character-to-MutableChar wrapper, shared through INSTANCE.
 */
public final class CharacterConverter2 implements ITypeConverter, Serializable
{
  public static final CharacterConverter2 INSTANCE = new CharacterConverter2 ();

  @Override
  public final Object apply (Object x)
  {
    return new MutableChar ((Character) x);
  }
}
