/*
 * Turns a primitive boolean array into a list of boxed Boolean values through
 * PrimitiveCollectionHelper; input that is not a boolean[] fails the cast with ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class BooleanArrayToListConverter implements ITypeConverter, Serializable
{
  public static final BooleanArrayToListConverter INSTANCE = new BooleanArrayToListConverter ();

  @Override
  public final Object apply (Object aSrc)
  {
    return PrimitiveCollectionHelper.newPrimitiveList ((boolean[]) aSrc);
  }
}
