/*
 * Passes a YearMonth argument to PDTFactory, which builds the LocalDateTime; a LocalDate or any
 * other argument type throws ClassCastException at the unchecked cast.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.YearMonth;

public final class YearMonthToLocalDateTimeConverter implements ITypeConverter, Serializable {

	public static final YearMonthToLocalDateTimeConverter INSTANCE = new YearMonthToLocalDateTimeConverter();

	@Override
	public final Object apply(final Object aValue) {
		return PDTFactory.createLocalDateTime((YearMonth) aValue);
	}
}
