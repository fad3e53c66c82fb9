/*
 * Hands a LocalDate argument to PDTFactory, which produces the OffsetDateTime; a LocalDateTime or
 * any other argument throws ClassCastException at the unchecked cast.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDate;

public final class LocalDateToOffsetDateTimeConverter implements ITypeConverter, Serializable {

	public static final LocalDateToOffsetDateTimeConverter INSTANCE = new LocalDateToOffsetDateTimeConverter();

	@Override
	public final Object apply(final Object aValue) {
		return PDTFactory.createOffsetDateTime((LocalDate) aValue);
	}
}
