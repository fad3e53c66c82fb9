/*
 * Parses a String into a java.time.Year. The class is an ITypeConverter with one shared stateless
 * instance, and its composition methods forward to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Year;
import java.util.function.Function;

public final class StringToYearConverter implements ITypeConverter, Serializable {
    /**
     * There are no fields, so every caller can share this instance.
     */
    public static final StringToYearConverter INSTANCE = new StringToYearConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // Year.parse expects the ISO year format, so text that does not match throws
        // DateTimeParseException. A non-String argument throws ClassCastException at the cast.
        return Year.parse((String) value);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
