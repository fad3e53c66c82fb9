/*
 * Stateless converter from a boxed Character to an Integer of its char code, so 'A' gives 65;
 * other types throw ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class CharacterToBaseConverter implements ITypeConverter, Serializable {
  public static final CharacterToBaseConverter INSTANCE = new CharacterToBaseConverter();

  @Override
  public final Object apply(final Object x) {
    return Integer.valueOf(((Character) x).charValue());
  }
}
