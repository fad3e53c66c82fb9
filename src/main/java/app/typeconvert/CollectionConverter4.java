package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function converting any object to a short[] through TypeConverter.
 */
public final class CollectionConverter4 implements IFunction <Object, Object>,
        Serializable {
  public static final CollectionConverter4 INSTANCE = new CollectionConverter4 ();

    @Override
    public final Object apply (@Nonnull final Object aSrc) {
    // The source must be non-null; how it becomes a short[] is decided by TypeConverter.
    return TypeConverter.convert (aSrc, short[].class);
  }
}
