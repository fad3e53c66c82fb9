package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class BaseCharacterValueConverter implements ITypeConverter, Serializable {

	public static final BaseCharacterValueConverter INSTANCE = new BaseCharacterValueConverter();

	@Override
	public final Object apply(final Object aValue) {
		// Unchecked cast to Character: any other argument type throws ClassCastException before
		// the char is narrowed to a Byte.
		return Byte.valueOf((byte) ((Character) aValue).charValue());
	}
}
