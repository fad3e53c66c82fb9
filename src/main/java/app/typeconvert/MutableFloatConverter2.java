package app.typeconvert;

import com.helger.commons.mutable.MutableFloat;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless converter that reads the current Float value out of a MutableFloat, so the result type
 * is always Float.
 */
public final class MutableFloatConverter2 implements ITypeConverter <MutableFloat, Object>,
                                                     Serializable {
  public static final MutableFloatConverter2 INSTANCE = new MutableFloatConverter2 ();

  @Override
  @Nonnull
  public final Object apply (@Nonnull final MutableFloat aSrc) {
    // Needs a non-null source; the result is typed only as Object.
    return aSrc.getAsFloat ();
  }
}
