/*
 * Widens an Integer argument to a BigDecimal with scale 0, so 42 becomes 42; a non-Integer
 * argument throws ClassCastException at the cast.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigDecimal;

public final class BaseIntegerConverter implements ITypeConverter, Serializable {

	public static final BaseIntegerConverter INSTANCE = new BaseIntegerConverter();

	@Override
	public final Object apply(final Object aValue) {
		return BigDecimal.valueOf(((Integer) aValue).intValue());
	}
}
