package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.DateTimeTypeConverterRegistrar;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Function that carries a caller-supplied IFunction. Unlike the other classes here, it has no
 * INSTANCE and has state. It is Serializable only if the delegate is too.
 */
public final class DelegatingNumberConverter implements IFunction, Serializable {
    public final IFunction delegate;

    /**
     * The delegate is stored as given, with no null check, so a null surfaces only when apply
     * runs.
     */
    public DelegatingNumberConverter(IFunction delegate) {
        this.delegate = delegate;
    }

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
        return DateTimeTypeConverterRegistrar.F(this.delegate, (Number) obj);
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
