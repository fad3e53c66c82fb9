package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.MutableTypeConverterRegistrar;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Implements IFunction only. Stateless, so the shared INSTANCE is enough.
 */
public final class MutableConverter2 implements IFunction, Serializable {
    public static final MutableConverter2 INSTANCE = new MutableConverter2();

    @Override
    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public Function andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Hands the object uncast to MutableTypeConverterRegistrar.G, so any type and null pass
        // straight through.
        return MutableTypeConverterRegistrar.G(obj);
    }

    @Override
    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public Function compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
