package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.util.function.Function;

/**
 * Stateless type converter that takes a java.net.URI and returns the File it names. A
 * single shared INSTANCE is used because it holds no fields.
 */
public final class IoUriConverter implements ITypeConverter, Serializable {
    public static final IoUriConverter INSTANCE = new IoUriConverter();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return new File((URI) obj);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
