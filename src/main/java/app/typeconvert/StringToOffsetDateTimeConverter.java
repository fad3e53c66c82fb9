/*
 * Parses a String into an OffsetDateTime with the standard java.time parser. The class is an
 * ITypeConverter with one shared stateless instance, and its composition methods forward to
 * FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.defaults.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.function.Function;

public final class StringToOffsetDateTimeConverter implements ITypeConverter, Serializable {
    /**
     * The class holds no state, so one instance serves all conversions.
     */
    public static final StringToOffsetDateTimeConverter INSTANCE = new StringToOffsetDateTimeConverter();

    public IFunction andThen_2(final Function function) {
        return FunctionDefaults.andThen_2(this, function);
    }

    @Override
    public IFunction andThen(final Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(final Object value) {
        // The text must be in ISO offset form, including the offset, or a DateTimeParseException
        // is thrown. A non-String argument throws ClassCastException, and a null one fails inside
        // parse.
        return OffsetDateTime.parse((String) value);
    }

    public IFunction compose_2(final Function function) {
        return FunctionDefaults.compose_2(this, function);
    }

    @Override
    public IFunction compose(final Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
