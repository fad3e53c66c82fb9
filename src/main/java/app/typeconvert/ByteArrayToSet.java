/*
 * Builds a set from a byte[] given as Object by way of PrimitiveCollectionHelper; INSTANCE holds
 * no state, and a non-byte[] source throws ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class ByteArrayToSet implements ITypeConverter<Object, Object>, Serializable
{
  public static final ByteArrayToSet INSTANCE = new ByteArrayToSet ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    return PrimitiveCollectionHelper.newPrimitiveSet ((byte[]) aSrcValue);
  }
}
