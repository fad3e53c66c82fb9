package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

/**
 * Stateless function object that copies text, or any input's String conversion, into a new
 * StringBuffer and returns it.
 */
public final class ObjectConverterFunction implements IFunction, Serializable {
  public static final ObjectConverterFunction INSTANCE = new ObjectConverterFunction();

  @Override
  public final Object apply(final Object x) {
    return x instanceof CharSequence ? new StringBuffer((CharSequence) x)
                                     : new StringBuffer(TypeConverter.convert(x, String.class));
  }
}
