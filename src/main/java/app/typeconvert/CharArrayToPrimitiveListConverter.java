/*
 * Builds a primitive list from a char[] argument through PrimitiveCollectionHelper; a Character[]
 * or any other argument type throws ClassCastException at the unchecked cast.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class CharArrayToPrimitiveListConverter implements ITypeConverter, Serializable {

	public static final CharArrayToPrimitiveListConverter INSTANCE = new CharArrayToPrimitiveListConverter();

	@Override
	public final Object apply(final Object aValue) {
		return PrimitiveCollectionHelper.newPrimitiveList((char[]) aValue);
	}
}
