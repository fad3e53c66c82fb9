/*
 * Turns a primitive float array into a list of boxed Float values through
 * PrimitiveCollectionHelper; input that is not a float[] fails the cast with ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class FloatArrayToListConverter implements ITypeConverter, Serializable
{
  public static final FloatArrayToListConverter INSTANCE = new FloatArrayToListConverter ();

  @Override
  public final Object apply (Object aSrc)
  {
    return PrimitiveCollectionHelper.newPrimitiveList ((float[]) aSrc);
  }
}
