package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableDouble;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Stateless function converting any object, uncast, to a Double and wrapping it in a new
 * MutableDouble. The single INSTANCE is shared by all callers.
 */
public final class MutableObjectConverter3 implements IFunction, Serializable {
    public static final MutableObjectConverter3 INSTANCE = new MutableObjectConverter3();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return new MutableDouble(TypeConverter.convert(obj, Double.class));
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
