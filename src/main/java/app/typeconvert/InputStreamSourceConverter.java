package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.io.IHasInputStream;

import java.io.Serializable;

/**
 * Converts an input stream source by asking it for a new stream; holds no stream itself, and the
 * caller must close the stream returned.
 */
public final class InputStreamSourceConverter implements IFunction<IHasInputStream, Object>, Serializable {
    public static final InputStreamSourceConverter INSTANCE = new InputStreamSourceConverter();

    @Override
    public final Object apply(IHasInputStream isp) {
        // getInputStream() opens the stream, which may be null; reading and closing it are up to
        // the caller.
        return isp.getInputStream();
    }
}
