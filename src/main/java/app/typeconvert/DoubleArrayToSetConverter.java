/*
 * Stateless converter from a double array to a new set of its values built by
 * PrimitiveCollectionHelper, so repeated values appear once; other types throw ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class DoubleArrayToSetConverter implements ITypeConverter, Serializable {
  public static final DoubleArrayToSetConverter INSTANCE = new DoubleArrayToSetConverter();

  @Override
  public final Object apply(final Object x) {
    return PrimitiveCollectionHelper.newPrimitiveSet((double[]) x);
  }
}
