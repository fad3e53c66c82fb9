/*
 * Parses a String argument in ISO local date-time form with LocalDateTime.parse; malformed text
 * throws DateTimeParseException, and other argument types throw ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.LocalDateTime;

public final class StringToLocalDateTimeConverter implements ITypeConverter, Serializable {

	public static final StringToLocalDateTimeConverter INSTANCE = new StringToLocalDateTimeConverter();

	@Override
	public final Object apply(final Object aValue) {
		return LocalDateTime.parse((String) aValue);
	}
}
