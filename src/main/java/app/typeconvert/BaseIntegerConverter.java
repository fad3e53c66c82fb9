package app.typeconvert;

import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class BaseIntegerConverter implements ITypeConverter, Serializable {

	public static final BaseIntegerConverter INSTANCE = new BaseIntegerConverter();

	@Override
	public final Object apply(final Object aValue) {
		// Unchecked cast: only an Integer works; Long or Short arguments throw ClassCastException
		// rather than being narrowed.
		return BaseTypeConverterRegistrar.o((Integer) aValue);
	}
}
