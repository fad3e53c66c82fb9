package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableBigInteger;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Stateless type converter for MutableBigInteger values, giving their current value as a
 * BigInteger. It keeps no state of its own, but the argument is mutable, so the
 * result depends on its value at call time.
 */
public final class MutableBigIntegerConverter2 implements ITypeConverter, Serializable {
    public static final MutableBigIntegerConverter2 INSTANCE = new MutableBigIntegerConverter2();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return ((MutableBigInteger) obj).getAsBigInteger();
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
