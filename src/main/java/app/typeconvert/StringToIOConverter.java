/*
 * Parses a String into a java.net.URI through URLHelper. The class is an ITypeConverter with one
 * shared stateless instance, and its composition methods forward to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.url.URLHelper;

import java.io.Serializable;
import java.util.function.Function;

public final class StringToIOConverter implements ITypeConverter, Serializable {
    /**
     * The class has no fields, so this single instance can be reused everywhere.
     */
    public static final StringToIOConverter INSTANCE = new StringToIOConverter();

    /**
     * Like compose_2, this extra method only hands this converter and the given function to
     * FunctionDefaults.
     */
    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // A non-String argument throws ClassCastException; the result is the URI parsed from the
        // string, or null when it is no valid URI.
        return URLHelper.getAsURI((String) value);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
