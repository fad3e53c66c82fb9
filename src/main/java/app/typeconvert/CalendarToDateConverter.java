/*
 * Returns the Date for the instant held by a Calendar argument, using getTime; a non-Calendar
 * argument throws ClassCastException at the unchecked cast.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Calendar;

public final class CalendarToDateConverter implements ITypeConverter, Serializable {

	public static final CalendarToDateConverter INSTANCE = new CalendarToDateConverter();

	@Override
	public final Object apply(final Object aValue) {
		return ((Calendar) aValue).getTime();
	}
}
