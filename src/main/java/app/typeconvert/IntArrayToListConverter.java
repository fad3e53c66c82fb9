/*
 * Boxes each element of an int array into an Integer and returns them as an ICommonsList built by
 * PrimitiveCollectionHelper.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.collection.impl.ICommonsList;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class IntArrayToListConverter implements ITypeConverter <int [], ICommonsList <Integer>>,
                                                      Serializable
{
  public static final IntArrayToListConverter INSTANCE = new IntArrayToListConverter ();

  public ICommonsList <Integer> apply (final int [] x)
  {
    // Unlike the set converters, a list result keeps duplicate values, so {1, 1} yields two
    // elements.
    return PrimitiveCollectionHelper.newPrimitiveList (x);
  }
}
