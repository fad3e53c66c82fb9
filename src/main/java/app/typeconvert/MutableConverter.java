package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableBoolean;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function wrapping any object's Boolean conversion in a new MutableBoolean.
 */
public final class MutableConverter implements IFunction <Object, Object>,
        Serializable {
  public static final MutableConverter INSTANCE = new MutableConverter ();

    @Override
    public final Object apply (@Nonnull final Object aSrc) {
    // The source must be non-null; TypeConverter decides how it becomes a Boolean.
    return new MutableBoolean (TypeConverter.convert (aSrc, Boolean.class));
  }
}
