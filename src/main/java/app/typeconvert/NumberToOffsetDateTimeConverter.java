/*
 * Turns any Number into an OffsetDateTime through PDTFactory's Number overload; the shared
 * stateless instance makes no checks of its own before the call.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;

public final class NumberToOffsetDateTimeConverter implements IFunction<Number, Object>, Serializable {
    public static final NumberToOffsetDateTimeConverter INSTANCE = new NumberToOffsetDateTimeConverter();

    @Override
    public final Object apply(Number value) {
        return PDTFactory.createOffsetDateTime(value);
    }
}
