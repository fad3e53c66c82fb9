package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function handing a String array to the base registrar routine.
 */
public final class StringArrayConverter implements IFunction <String [], Object>,
        Serializable {
  public static final StringArrayConverter INSTANCE = new StringArrayConverter ();

    @Override
    public final Object apply (@Nonnull final String [] aSrc) {
    // The array must be non-null; the result type is decided by that routine.
    return aSrc.length == 0 ? null : aSrc[0];
  }
}
