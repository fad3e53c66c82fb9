package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Stateless type converter from Boolean to Integer: 1 for true, 0 for false. It has the same
 * input as BaseBooleanConverter2 but a different result type (Float there), so the two are not
 * interchangeable.
 */
public final class BaseBooleanAdapter implements ITypeConverter, Serializable {
    public static final BaseBooleanAdapter INSTANCE = new BaseBooleanAdapter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(((Boolean) obj).booleanValue() ? 1 : 0);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
