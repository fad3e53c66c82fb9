/*
 * Converts a GregorianCalendar argument to a ZonedDateTime that keeps the calendar's own time
 * zone; other Calendar subclasses throw ClassCastException at the cast.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.GregorianCalendar;

public final class GregorianCalendarToZonedDateTimeConverter implements ITypeConverter, Serializable {

	public static final GregorianCalendarToZonedDateTimeConverter INSTANCE = new GregorianCalendarToZonedDateTimeConverter();

	@Override
	public final Object apply(final Object aValue) {
		return ((GregorianCalendar) aValue).toZonedDateTime();
	}
}
