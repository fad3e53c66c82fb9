package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableByte;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function handing a MutableByte to the mutable registrar routine.
 */
public final class MutableByteConverter2 implements IFunction <MutableByte, Object>,
        Serializable {
  public static final MutableByteConverter2 INSTANCE = new MutableByteConverter2 ();

    @Override
    public final Object apply (@Nonnull final MutableByte aSrc) {
    // The source must be non-null; the result type is decided by that routine.
    return aSrc.getAsByte ();
  }
}
