/*
 * Turns a primitive char array into a sorted set of Character values through
 * PrimitiveCollectionHelper, so repeated characters collapse into one entry; non-char[] input
 * fails the cast.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class CharArrayToSortedSetConverter implements ITypeConverter, Serializable
{
  public static final CharArrayToSortedSetConverter INSTANCE = new CharArrayToSortedSetConverter ();

  @Override
  public final Object apply (Object aSrc)
  {
    return PrimitiveCollectionHelper.newPrimitiveSortedSet ((char[]) aSrc);
  }
}
