package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.CollectionTypeConverterRegistrar;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Implements only IFunction, not ITypeConverter. Stateless, so the shared INSTANCE is enough.
 */
public final class CollectionConverter6 implements IFunction, Serializable {
    public static final CollectionConverter6 INSTANCE = new CollectionConverter6();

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
        // Passes the input uncast to CollectionTypeConverterRegistrar.r, so this class places no
        // rule on its type.
        return CollectionTypeConverterRegistrar.r(obj);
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
