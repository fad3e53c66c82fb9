package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

/**
 * Stateless function that passes any input, unchanged in type, to
 * TypeConverter for a boolean[] and returns its result.
 */
public final class CollectionConverter2 implements IFunction, Serializable {
  public static final CollectionConverter2 INSTANCE = new CollectionConverter2();

  @Override
  public final Object apply(final Object x) {
    return TypeConverter.convert(x, boolean[].class);
  }
}
