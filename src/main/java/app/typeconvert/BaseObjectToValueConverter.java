package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;

import java.io.Serializable;

public final class BaseObjectToValueConverter implements IFunction, Serializable {

	public static final BaseObjectToValueConverter INSTANCE = new BaseObjectToValueConverter();

	@Override
	public final Object apply(final Object aValue) {
		// No cast is applied, so any Object is parsed as a Boolean, and what cannot be parsed gives
		// null.
		return StringParser.parseBoolObj(aValue, (Boolean) null);
	}
}
