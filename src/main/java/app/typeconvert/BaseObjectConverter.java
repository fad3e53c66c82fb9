package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

public final class BaseObjectConverter implements IFunction, Serializable {

	public static final BaseObjectConverter INSTANCE = new BaseObjectConverter();

	@Override
	public final Object apply(final Object aValue) {
		// Accepts any Object with no cast; text is copied, other values go through TypeConverter.
		return aValue instanceof CharSequence ? new StringBuilder((CharSequence) aValue)
		                                      : new StringBuilder(TypeConverter.convert(aValue, String.class));
	}
}
