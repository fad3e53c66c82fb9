package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.io.IHasInputStream;

import java.io.Serializable;

/**
 * Converts an input stream source by delegation; holds no stream itself, so nothing is opened or
 * closed here.
 */
public final class InputStreamSourceConverter implements IFunction<IHasInputStream, Object>, Serializable {
    public static final InputStreamSourceConverter INSTANCE = new InputStreamSourceConverter();

    @Override
    public final Object apply(IHasInputStream isp) {
        // Any reading of the stream, and its opening or closing, happens inside the registrar
        // helper.
        return isp.getInputStream();
    }
}
