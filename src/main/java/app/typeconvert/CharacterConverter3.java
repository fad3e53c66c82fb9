/*
 * Turns a Character into a Short holding its char code, as one shared stateless instance.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Character-to-Short converter: the char code as a Short.
 */
public final class CharacterConverter3 implements ITypeConverter <Character, Short>,
                                                   Serializable
{
  public static final CharacterConverter3 INSTANCE = new CharacterConverter3 ();

  public Short apply (final Character x)
  {
    return Short.valueOf ((short) x.charValue ());
  }
}
