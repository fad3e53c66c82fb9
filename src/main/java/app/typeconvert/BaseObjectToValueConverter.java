package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;

import java.io.Serializable;

public final class BaseObjectToValueConverter implements IFunction, Serializable {

	public static final BaseObjectToValueConverter INSTANCE = new BaseObjectToValueConverter();

	@Override
	public final Object apply(final Object aValue) {
		// No cast is applied, so any Object reaches the registrar method and it decides what to
		// accept.
		return StringParser.parseBoolObj(aValue, (Boolean) null);
	}
}
