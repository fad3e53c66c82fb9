package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.function.Function;

/**
 * Stateless type converter that takes a Character and returns its char code as a BigInteger.
 * It holds no fields, so the single INSTANCE is shared.
 */
public final class BaseCharacterConverter2 implements ITypeConverter, Serializable {
    public static final BaseCharacterConverter2 INSTANCE = new BaseCharacterConverter2();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return BigInteger.valueOf(((Character) obj).charValue());
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
