package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

/**
 * Stateless function object that hands any input on to BaseTypeConverterRegistrar.X and returns
 * its result.
 */
public final class ObjectConverterFunction implements IFunction, Serializable {
  public static final ObjectConverterFunction INSTANCE = new ObjectConverterFunction();

  @Override
  public final Object apply(final Object x) {
    return x instanceof CharSequence ? new StringBuffer((CharSequence) x)
                                     : new StringBuffer(TypeConverter.convert(x, String.class));
  }
}
