/*
 * Boxes the values of a float array into a sorted set of Float, with all the work done by
 * PrimitiveCollectionHelper.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.collection.impl.ICommonsSortedSet;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class FloatArrayToSortedSetConverter implements ITypeConverter <float [], ICommonsSortedSet <Float>>,
                                                            Serializable
{
  public static final FloatArrayToSortedSetConverter INSTANCE = new FloatArrayToSortedSetConverter ();

  public ICommonsSortedSet <Float> apply (final float [] x)
  {
    // As a set, equal values collapse, so {3f, 1f, 3f} yields a set of two elements, iterated 1.0
    // then 3.0.
    return PrimitiveCollectionHelper.newPrimitiveSortedSet (x);
  }
}
