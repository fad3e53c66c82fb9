/*
 * Wraps a Short in a new MutableShort; the class itself keeps no state.
 */
package app.typeconvert;

import com.helger.commons.mutable.MutableShort;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless converter wrapping a boxed Short in a new MutableShort.
 */
public final class ShortConverter implements ITypeConverter <Short, Object>,
                                              Serializable {
  public static final ShortConverter INSTANCE = new ShortConverter ();

  @Override
  @Nonnull
  public final Object apply (@Nonnull final Short aSrc) {
    // Each call makes a fresh holder, so changing one result never alters another result or the
    // source Short.
    return new MutableShort (aSrc);
  }
}
