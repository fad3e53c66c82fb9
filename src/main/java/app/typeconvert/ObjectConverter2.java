/*
 * Converts any value to an Integer with the library TypeConverter, then wraps it in a fresh
 * AtomicInteger, returned under the untyped Object result.
 */
package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Untyped converter wrapping any value's Integer conversion in a new AtomicInteger.
 */
public final class ObjectConverter2 implements IFunction <Object, Object>,
                                              Serializable
{
  public static final ObjectConverter2 INSTANCE = new ObjectConverter2 ();

  public Object apply (final Object x)
  {
    // Each call creates a new AtomicInteger, so callers never share a counter; if the conversion
    // yields null, intValue() throws NullPointerException.
    return new AtomicInteger (TypeConverter.convert (x, Integer.class).intValue ());
  }
}
