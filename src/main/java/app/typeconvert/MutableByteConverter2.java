package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableByte;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function reading the current Byte value out of a MutableByte.
 */
public final class MutableByteConverter2 implements IFunction <MutableByte, Object>,
        Serializable {
  public static final MutableByteConverter2 INSTANCE = new MutableByteConverter2 ();

    @Override
    public final Object apply (@Nonnull final MutableByte aSrc) {
    // The source must be non-null; the result is a Byte, typed as Object.
    return aSrc.getAsByte ();
  }
}
