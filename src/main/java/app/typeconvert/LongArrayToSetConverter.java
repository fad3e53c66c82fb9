/*
 * Boxes each element of a long array into a Long and collects them into an ICommonsSet through
 * PrimitiveCollectionHelper.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.collection.impl.ICommonsSet;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class LongArrayToSetConverter implements ITypeConverter <long [], ICommonsSet <Long>>,
                                                      Serializable
{
  public static final LongArrayToSetConverter INSTANCE = new LongArrayToSetConverter ();

  public ICommonsSet <Long> apply (final long [] x)
  {
    // Because the result is a set, repeated values collapse, so {5L, 5L, 7L} yields two elements.
    return PrimitiveCollectionHelper.newPrimitiveSet (x);
  }
}
