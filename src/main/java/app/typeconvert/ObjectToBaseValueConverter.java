package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;

import java.io.Serializable;

import java.math.BigDecimal;
import javax.annotation.Nonnull;

/**
 * Stateless function parsing any object's text as a BigDecimal.
 */
public final class ObjectToBaseValueConverter implements IFunction <Object, Object>,
        Serializable {
  public static final ObjectToBaseValueConverter INSTANCE = new ObjectToBaseValueConverter ();

    @Override
    public final Object apply (@Nonnull final Object aSrc) {
    // The source must be non-null; text that is no number gives null.
    return StringParser.parseBigDecimal (aSrc.toString (), (BigDecimal) null);
  }
}
