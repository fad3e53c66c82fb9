package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

/**
 * Accepts any Object (array, collection or single value) and converts it to a double array.
 */
public final class CollectionConverter3 implements IFunction <Object, double []>,
                                                  Serializable
{
  /**
   * Shared instance; the converter is stateless.
   */
  public static final CollectionConverter3 INSTANCE = new CollectionConverter3 ();

  public double [] apply (final Object x)
  {
    return TypeConverter.convert (x, double[].class);
  }
}
