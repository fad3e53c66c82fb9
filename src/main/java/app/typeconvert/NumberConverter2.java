package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function that hands a Number to the base registrar routine.
 */
public final class NumberConverter2 implements IFunction <Number, Object>,
        Serializable {
  public static final NumberConverter2 INSTANCE = new NumberConverter2 ();

    @Override
    public final Object apply (@Nonnull final Number aSrc) {
    // The source must be non-null; the returned type is decided by that routine.
    return Boolean.valueOf (aSrc.intValue () != 0);
  }
}
