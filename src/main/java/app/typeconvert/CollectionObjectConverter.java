package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

public final class CollectionObjectConverter implements IFunction, Serializable {

	public static final CollectionObjectConverter INSTANCE = new CollectionObjectConverter();

	@Override
	public final Object apply(final Object aValue) {
		// No cast here: every argument goes straight to TypeConverter, and its checks alone
		// apply.
		return TypeConverter.convert(aValue, String[].class);
	}
}
