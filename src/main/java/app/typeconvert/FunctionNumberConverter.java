package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.time.Instant;

/**
 * Unlike the other converters, this holds a function, so each instance carries its own behaviour
 * and no shared instance exists.
 */
public final class FunctionNumberConverter implements IFunction<Number, Object>, Serializable {
    public final IFunction function;

    /**
     * The function is stored as given without checks; for serialization to work it must itself be
     * serializable.
     */
    public FunctionNumberConverter(IFunction function) {
        this.function = function;
    }

    @Override
    public final Object apply(Number obj) {
        // The held function maps the number to an Instant, which PDTFactory turns into a LocalDate.
        return PDTFactory.createLocalDate((Instant) this.function.apply(obj));
    }
}
