package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;

import java.io.Serializable;

/**
 * Stateless function object that hands any input on to BaseTypeConverterRegistrar.X and returns
 * its result.
 */
public final class ObjectConverterFunction implements IFunction, Serializable {
  public static final ObjectConverterFunction INSTANCE = new ObjectConverterFunction();

  @Override
  public final Object apply(final Object x) {
    return BaseTypeConverterRegistrar.X(x);
  }
}
