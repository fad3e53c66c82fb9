/*
 * Converts any input to a Float through the shared TypeConverter and wraps it in a new
 * MutableFloat, so which inputs succeed depends on the conversions TypeConverter knows.
 */
package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableFloat;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

public final class MutableObjectConverter implements IFunction, Serializable
{
  public static final MutableObjectConverter INSTANCE = new MutableObjectConverter ();

  @Override
  public final Object apply (Object p)
  {
    // Every input, null included, goes to TypeConverter unchanged.
    return new MutableFloat (TypeConverter.convert (p, Float.class));
  }
}
