/*
 * Turns a char array into a Set of boxed Character values through PrimitiveCollectionHelper; the
 * class keeps no state.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Set;

import javax.annotation.Nonnull;

public final class CharArrayToSetConverter implements ITypeConverter <char [], Set <Character>>,
                                                      Serializable {
  public static final CharArrayToSetConverter INSTANCE = new CharArrayToSetConverter ();

  @Override
  @Nonnull
  public final Set <Character> apply (@Nonnull final char [] aSrc) {
    // Because the result is a Set, repeated chars collapse, so an array of 'a', 'b', 'a' yields
    // two elements.
    return PrimitiveCollectionHelper.newPrimitiveSet (aSrc);
  }
}
