/*
 * Opens an OutputStream from an IHasOutputStream holder, using EAppend.DEFAULT. The class is a
 * plain IFunction with one shared stateless instance, and its composition methods forward to
 * FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.io.EAppend;
import com.helger.commons.io.IHasOutputStream;

import java.io.Serializable;
import java.util.function.Function;

public final class OutputStreamHolderToIOConverter implements IFunction, Serializable {
    /**
     * The converter holds no state, so one instance serves every conversion.
     */
    public static final OutputStreamHolderToIOConverter INSTANCE = new OutputStreamHolderToIOConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object outputStream) {
        // Only an IHasOutputStream passes the cast; the result is a new stream from it,
        // opened with EAppend.DEFAULT.
        return ((IHasOutputStream) outputStream).getOutputStream(EAppend.DEFAULT);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
