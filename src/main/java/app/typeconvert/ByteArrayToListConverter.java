/*
 * Turns a byte array into a List of boxed Byte values by passing it to PrimitiveCollectionHelper;
 * the class keeps no state.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public final class ByteArrayToListConverter implements ITypeConverter <byte [], List <Byte>>,
                                                       Serializable {
  /**
   * Having no fields, this one instance can be shared by all callers and threads.
   */
  public static final ByteArrayToListConverter INSTANCE = new ByteArrayToListConverter ();

  @Override
  @Nonnull
  public final List <Byte> apply (@Nonnull final byte [] aSrc) {
    return PrimitiveCollectionHelper.newPrimitiveList (aSrc);
  }
}
