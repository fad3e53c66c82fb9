package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stateless converter from a boxed Character to its char code as a BigDecimal; other argument
 * types throw ClassCastException.
 */
public final class CharacterToRegistrarConverter implements ITypeConverter, Serializable {
  public static final CharacterToRegistrarConverter INSTANCE = new CharacterToRegistrarConverter();

  @Override
  public final Object apply(final Object x) {
    return BigDecimal.valueOf(((Character) x).charValue());
  }
}
