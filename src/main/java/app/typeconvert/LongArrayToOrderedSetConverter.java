/*
 * Stateless converter from a long array to a new ordered set of its values built by
 * PrimitiveCollectionHelper, so repeated values appear once; other types throw ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class LongArrayToOrderedSetConverter implements ITypeConverter, Serializable {
  public static final LongArrayToOrderedSetConverter INSTANCE = new LongArrayToOrderedSetConverter();

  @Override
  public final Object apply(final Object x) {
    return PrimitiveCollectionHelper.newPrimitiveOrderedSet((long[]) x);
  }
}
