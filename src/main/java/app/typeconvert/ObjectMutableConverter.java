package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableLong;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

/**
 * A {@link IFunction} from any object
 * to a new MutableLong of its Long conversion.
 */
public final class ObjectMutableConverter implements IFunction <Object, java.lang.Object>, Serializable
{
  /**
   * Shared stateless instance; the class keeps no fields, so one object serves every caller.
   */
  public static final ObjectMutableConverter INSTANCE = new ObjectMutableConverter ();

  @Override
  public Object apply (final Object x)
  {
    // Converts any object to a Long through TypeConverter; which inputs it accepts is decided
    // there.
    return new MutableLong (TypeConverter.convert (x, Long.class));
  }
}
