/*
 * Obtains a Writer from any IHasWriter by calling its getWriter(), as a stateless IFunction. Its
 * chaining calls are delegated to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.io.IHasWriter;

import java.io.Serializable;
import java.util.function.Function;

public final class WriterConverter implements IFunction, Serializable {
    /**
     * Shared instance. The class keeps no fields, so reusing it leaves no state behind.
     */
    public static final WriterConverter INSTANCE = new WriterConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * Closing the returned writer is left to the caller, because nothing here closes it.
     */
    @Override
    public final Object apply(Object obj) {
        // The input must implement IHasWriter, or the cast throws ClassCastException.
        // The IHasWriter's own getWriter() does the work.
        return ((IHasWriter) obj).getWriter();
    }

    /**
     * Delegates to FunctionDefaults, passing this converter and the given function.
     */
    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
