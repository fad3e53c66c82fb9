package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

public final class CollectionValueConverter implements IFunction, Serializable {

	public static final CollectionValueConverter INSTANCE = new CollectionValueConverter();

	@Override
	public final Object apply(final Object aValue) {
		// Takes any Object without casting; TypeConverter alone governs which argument
		// types can become a char[].
		return TypeConverter.convert(aValue, char[].class);
	}
}
