package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableByte;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function wrapping any object's Byte conversion in a new MutableByte.
 */
public final class ObjectToMutableConverter implements IFunction <Object, Object>,
        Serializable {
  public static final ObjectToMutableConverter INSTANCE = new ObjectToMutableConverter ();

    @Override
    public final Object apply (@Nonnull final Object aSrc) {
    // The source must be non-null; TypeConverter decides how it becomes a Byte.
    return new MutableByte (TypeConverter.convert (aSrc, Byte.class));
  }
}
