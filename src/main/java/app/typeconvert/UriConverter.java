package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.url.URLHelper;

import java.io.Serializable;
import java.net.URI;

public final class UriConverter implements ITypeConverter, Serializable {

	public static final UriConverter INSTANCE = new UriConverter();

	@Override
	public final Object apply(final Object aValue) {
		// Unchecked cast to URI: any other argument type throws ClassCastException before the
		// URL is built.
		return URLHelper.getAsURL((URI) aValue);
	}
}
