/*
 * Wraps a BigDecimal argument in a new MutableBigDecimal; the unchecked cast throws
 * ClassCastException for any other argument type before the wrapper is built.
 */
package app.typeconvert;

import com.helger.commons.mutable.MutableBigDecimal;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigDecimal;

public final class BigDecimalMutableConverter implements ITypeConverter, Serializable {

	public static final BigDecimalMutableConverter INSTANCE = new BigDecimalMutableConverter();

	@Override
	public final Object apply(final Object aValue) {
		return new MutableBigDecimal((BigDecimal) aValue);
	}
}
