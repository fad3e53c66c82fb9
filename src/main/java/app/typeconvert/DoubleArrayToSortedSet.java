/*
 * Copies a double[] given as Object into a sorted set from PrimitiveCollectionHelper, so the
 * result comes out ordered by value; the stateless INSTANCE is shared.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class DoubleArrayToSortedSet implements ITypeConverter<Object, Object>, Serializable
{
  public static final DoubleArrayToSortedSet INSTANCE = new DoubleArrayToSortedSet ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    return PrimitiveCollectionHelper.newPrimitiveSortedSet ((double[]) aSrcValue);
  }
}
