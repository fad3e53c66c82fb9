package app.typeconvert;

import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Character-to-Character converter that forwards to the registrar's static method h.
 */
public final class CharacterConverter3 implements ITypeConverter <Character, Character>,
                                                   Serializable
{
  /**
   * Shared instance; the converter keeps no state between calls.
   */
  public static final CharacterConverter3 INSTANCE = new CharacterConverter3 ();

  public Character apply (final Character x)
  {
    return BaseTypeConverterRegistrar.h (x);
  }
}
