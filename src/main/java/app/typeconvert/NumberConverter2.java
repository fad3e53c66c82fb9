package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function mapping a Number to a Boolean: true unless its int value is 0.
 */
public final class NumberConverter2 implements IFunction <Number, Object>,
        Serializable {
  public static final NumberConverter2 INSTANCE = new NumberConverter2 ();

    @Override
    public final Object apply (@Nonnull final Number aSrc) {
    // The source must be non-null; the result is a Boolean typed as Object.
    return Boolean.valueOf (aSrc.intValue () != 0);
  }
}
