package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Stateless function that hands any object, uncast, to TypeConverter for conversion to an
 * int[]. It has no state, so the shared INSTANCE needs no locking.
 */
public final class CollectionObjectConverter2 implements IFunction, Serializable {
    public static final CollectionObjectConverter2 INSTANCE = new CollectionObjectConverter2();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return TypeConverter.convert(obj, int[].class);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
