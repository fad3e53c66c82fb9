/*
 * Turns a Boolean into a BigDecimal of one or zero as an ITypeConverter, and routes its chaining
 * calls through FunctionDefaults. It holds no state, so the shared instance can serve every
 * caller.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.function.Function;

public final class BooleanConverter3 implements ITypeConverter, Serializable {
    /**
     * Reused instance. The class has no fields, so sharing it across callers needs no
     * coordination.
     */
    public static final BooleanConverter3 INSTANCE = new BooleanConverter3();

    /**
     * Delegates to FunctionDefaults, passing this converter and the given function; the combined
     * IFunction comes back from there.
     */
    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Maps true to BigDecimal.ONE and false to BigDecimal.ZERO. A null input passes the cast
        // and throws NullPointerException on unboxing.
        return ((Boolean) obj).booleanValue() ? BigDecimal.ONE : BigDecimal.ZERO;
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
