package app.typeconvert;

import com.helger.commons.io.resource.ClassPathResource;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class StringToIOConverter2 implements ITypeConverter, Serializable {

	public static final StringToIOConverter2 INSTANCE = new StringToIOConverter2();

	@Override
	public final Object apply(final Object aValue) {
		// Unchecked cast to String: other CharSequence types such as StringBuilder throw
		// ClassCastException before the ClassPathResource is built.
		return new ClassPathResource((String) aValue);
	}
}
