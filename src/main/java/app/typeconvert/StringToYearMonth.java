/*
 * Parses text into a YearMonth, as a stateless ITypeConverter whose chaining calls delegate to
 * FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.YearMonth;
import java.util.function.Function;

public final class StringToYearMonth implements ITypeConverter, Serializable {
    /**
     * Shared instance that holds no state.
     */
    public static final StringToYearMonth INSTANCE = new StringToYearMonth();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * YearMonth.parse expects the ISO form of a year, a dash and a two-digit month. Any other text
     * throws DateTimeParseException, and an input that is not a String fails the cast.
     */
    @Override
    public final Object apply(Object obj) {
        return YearMonth.parse((String) obj);
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
