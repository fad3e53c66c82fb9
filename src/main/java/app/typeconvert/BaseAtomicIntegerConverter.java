package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Stateless function reading an AtomicInteger's value as an Integer. It reads a
 * concurrently mutable value, so the result reflects whatever value get() observes.
 */
public final class BaseAtomicIntegerConverter implements IFunction, Serializable {
    public static final BaseAtomicIntegerConverter INSTANCE = new BaseAtomicIntegerConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(((AtomicInteger) obj).get());
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
