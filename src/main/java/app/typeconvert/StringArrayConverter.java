package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function giving the first element of a String array.
 */
public final class StringArrayConverter implements IFunction <String [], Object>,
        Serializable {
  public static final StringArrayConverter INSTANCE = new StringArrayConverter ();

    @Override
    public final Object apply (@Nonnull final String [] aSrc) {
    // The array must be non-null; an empty array gives null.
    return aSrc.length == 0 ? null : aSrc[0];
  }
}
