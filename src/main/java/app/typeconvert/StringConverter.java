package app.typeconvert;

import com.helger.commons.CGlobal;
import com.helger.commons.string.StringParser;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless String converter; the text is parsed as a Long, with -1 for unparsable text.
 */
public final class StringConverter implements ITypeConverter<String, Object>, Serializable {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public final Object apply(String value) {
        // Input text is passed through unchanged; no trimming or checks happen here.
        return Long.valueOf(StringParser.parseBigDecimal(value,
                                                         CGlobal.BIGDEC_MINUS_ONE).longValue());
    }
}
