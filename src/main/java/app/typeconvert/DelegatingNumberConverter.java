/*
 * Turns a Number into a LocalTime in two stages: the wrapped delegate maps the Number to an
 * Instant, and PDTFactory then builds the LocalTime from that Instant.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.time.Instant;
import java.util.function.Function;

public final class DelegatingNumberConverter implements IFunction, Serializable {
    /**
     * The constructor sets this once and does not reject null, so a null delegate fails only when
     * apply runs. Serializing this object also needs the delegate to be serializable.
     */
    public final IFunction delegate;

    public DelegatingNumberConverter(IFunction delegate) {
        this.delegate = delegate;
    }

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return PDTFactory.createLocalTime((Instant) this.delegate.apply((Number) obj));
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
