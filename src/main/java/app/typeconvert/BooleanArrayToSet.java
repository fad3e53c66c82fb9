/*
 * Turns a boolean[] passed as Object into a set through PrimitiveCollectionHelper; the stateless
 * INSTANCE is shared, and other source types fail the cast.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class BooleanArrayToSet implements ITypeConverter<Object, Object>, Serializable
{
  public static final BooleanArrayToSet INSTANCE = new BooleanArrayToSet ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    return PrimitiveCollectionHelper.newPrimitiveSet ((boolean[]) aSrcValue);
  }
}
