package app.typeconvert;

import com.helger.commons.CGlobal;
import com.helger.commons.string.StringParser;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class StringBaseConverter implements ITypeConverter, Serializable {

	public static final StringBaseConverter INSTANCE = new StringBaseConverter();

	@Override
	public final Object apply(final Object aValue) {
		// Unchecked cast to String: other CharSequence types throw ClassCastException before the
		// text is parsed; unparsable text gives -1.
		return Integer.valueOf(StringParser.parseBigDecimal((String) aValue,
		                                                    CGlobal.BIGDEC_MINUS_ONE).intValue());
	}
}
