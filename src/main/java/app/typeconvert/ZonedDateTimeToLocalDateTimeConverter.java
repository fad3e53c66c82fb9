/*
 * Drops the zone and offset of a ZonedDateTime argument and keeps only its local date and time
 * fields; any other argument type throws ClassCastException at the cast.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.ZonedDateTime;

public final class ZonedDateTimeToLocalDateTimeConverter implements ITypeConverter, Serializable {

	public static final ZonedDateTimeToLocalDateTimeConverter INSTANCE = new ZonedDateTimeToLocalDateTimeConverter();

	@Override
	public final Object apply(final Object aValue) {
		return ((ZonedDateTime) aValue).toLocalDateTime();
	}
}
