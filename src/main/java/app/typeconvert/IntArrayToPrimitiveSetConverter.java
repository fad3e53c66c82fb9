/*
 * Builds a primitive set from an int[] argument through PrimitiveCollectionHelper; an Integer[] or
 * any other argument type throws ClassCastException at the unchecked cast.
 */
package app.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class IntArrayToPrimitiveSetConverter implements ITypeConverter, Serializable {

	public static final IntArrayToPrimitiveSetConverter INSTANCE = new IntArrayToPrimitiveSetConverter();

	@Override
	public final Object apply(final Object aValue) {
		return PrimitiveCollectionHelper.newPrimitiveSet((int[]) aValue);
	}
}
