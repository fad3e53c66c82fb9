/*
 * Passes a YearMonth argument to PDTFactory, which builds the OffsetDateTime; a LocalDate or any
 * other argument type throws ClassCastException at the unchecked cast.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.YearMonth;

public final class YearMonthToOffsetDateTimeConverter implements ITypeConverter, Serializable {

	public static final YearMonthToOffsetDateTimeConverter INSTANCE = new YearMonthToOffsetDateTimeConverter();

	@Override
	public final Object apply(final Object aValue) {
		return PDTFactory.createOffsetDateTime((YearMonth) aValue);
	}
}
