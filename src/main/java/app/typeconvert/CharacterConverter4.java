/*
 * Widens a Character to a Long holding its char code, as a stateless ITypeConverter. Its andThen
 * and compose variants all delegate to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.function.Function;

public final class CharacterConverter4 implements ITypeConverter, Serializable {
    /**
     * Shared instance. The class has no fields, so reusing it carries no state between calls.
     */
    public static final CharacterConverter4 INSTANCE = new CharacterConverter4();

    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    /**
     * Worked example: 'A' has code 65, so the result is Long 65. Results always fall between 0 and
     * 65535, since char is unsigned.
     */
    @Override
    public final Object apply(Object obj) {
        // Widens the Character's char code to a Long. A null input passes the cast and throws
        // NullPointerException on unboxing.
        return Long.valueOf(((Character) obj).charValue());
    }

    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
