package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function giving any object's toString() text.
 */
public final class ObjectConverter3 implements IFunction <Object, Object>,
        Serializable {
  public static final ObjectConverter3 INSTANCE = new ObjectConverter3 ();

    @Override
    public final Object apply (@Nonnull final Object aSrc) {
    // The source must be non-null; the result is its toString() text, typed as Object.
    return aSrc.toString ();
  }
}
