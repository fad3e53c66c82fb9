/*
 * Turns a short array into a List of boxed Short values through PrimitiveCollectionHelper; the
 * class keeps no state.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public final class ShortArrayToListConverter implements ITypeConverter <short [], List <Short>>,
                                                        Serializable {
  /**
   * Having no fields, this single instance can be shared by all callers and threads.
   */
  public static final ShortArrayToListConverter INSTANCE = new ShortArrayToListConverter ();

  @Override
  @Nonnull
  public final List <Short> apply (@Nonnull final short [] aSrc) {
    return PrimitiveCollectionHelper.newPrimitiveList (aSrc);
  }
}
