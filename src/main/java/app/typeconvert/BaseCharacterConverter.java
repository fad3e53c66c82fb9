package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class BaseCharacterConverter implements ITypeConverter, Serializable {

	public static final BaseCharacterConverter INSTANCE = new BaseCharacterConverter();

	@Override
	public final Object apply(final Object aValue) {
		// Unchecked cast: a non-Character argument throws ClassCastException before the char code
		// is widened to a Double.
		return Double.valueOf(((Character) aValue).charValue());
	}
}
