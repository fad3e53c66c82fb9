/*
 * Has PDTFactory build a ZonedDateTime for a Year argument, then returns that moment as an
 * Instant; other argument types throw ClassCastException at the cast.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Year;

public final class YearToDateTimeConverter implements ITypeConverter, Serializable {

	public static final YearToDateTimeConverter INSTANCE = new YearToDateTimeConverter();

	@Override
	public final Object apply(final Object aValue) {
		return PDTFactory.createZonedDateTime((Year) aValue).toInstant();
	}
}
