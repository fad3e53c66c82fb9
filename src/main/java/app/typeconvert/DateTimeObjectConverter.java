package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.YearMonth;

public final class DateTimeObjectConverter implements IFunction, Serializable {

	public static final DateTimeObjectConverter INSTANCE = new DateTimeObjectConverter();

	@Override
	public final Object apply(final Object aValue) {
		// Takes any Object without a cast; TypeConverter turns it into a LocalDate, whose YearMonth
		// is returned.
		return YearMonth.from(TypeConverter.convert(aValue, LocalDate.class));
	}
}
