/*
 * Stateless converter from a float array to a new ordered set of its values built by
 * PrimitiveCollectionHelper, so repeated values appear once; other types throw ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class FloatArrayToOrderedSetConverter implements ITypeConverter, Serializable {
  public static final FloatArrayToOrderedSetConverter INSTANCE = new FloatArrayToOrderedSetConverter();

  @Override
  public final Object apply(final Object x) {
    return PrimitiveCollectionHelper.newPrimitiveOrderedSet((float[]) x);
  }
}
