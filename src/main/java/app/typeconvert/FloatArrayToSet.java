/*
 * Wraps a float[] handed in as Object into a set through PrimitiveCollectionHelper; the cast
 * rejects every other array type, and INSTANCE is stateless.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class FloatArrayToSet implements ITypeConverter<Object, Object>, Serializable
{
  public static final FloatArrayToSet INSTANCE = new FloatArrayToSet ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    return PrimitiveCollectionHelper.newPrimitiveSet ((float[]) aSrcValue);
  }
}
