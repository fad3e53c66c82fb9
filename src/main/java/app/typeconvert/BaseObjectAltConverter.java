package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;

import java.io.Serializable;

/**
 * Second generic object converter; it parses any object to a Double, or gives null when the
 * object is no number.
 */
public final class BaseObjectAltConverter implements IFunction<Object, Object>, Serializable {
    public static final BaseObjectAltConverter INSTANCE = new BaseObjectAltConverter();

    @Override
    public final Object apply(Object aSrcValue) {
        // Swapping the parse calls between the generic converters would change which conversion a
        // registration performs.
        return StringParser.parseDoubleObj(aSrcValue, (Double) null);
    }
}
