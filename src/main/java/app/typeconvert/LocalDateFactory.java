/*
 * Turns a java.util.Date into a LocalDate by casting the input and handing it to PDTFactory. The
 * shared INSTANCE holds no fields, and the composition methods pass this object to
 * FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Date;
import java.util.function.Function;

public final class LocalDateFactory implements ITypeConverter, Serializable {
    public static final LocalDateFactory INSTANCE = new LocalDateFactory();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // The cast also accepts Date subclasses such as java.sql.Date and java.sql.Timestamp. Any
        // other type throws ClassCastException before PDTFactory runs.
        return PDTFactory.createLocalDate((Date) obj);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
