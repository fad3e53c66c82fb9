package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stateless function from AtomicBoolean through BaseTypeConverterRegistrar.Q; any other argument
 * type throws ClassCastException before delegating.
 */
public final class AtomicBooleanConverter implements IFunction, Serializable {
  public static final AtomicBooleanConverter INSTANCE = new AtomicBooleanConverter();

  @Override
  public final Object apply(final Object x) {
    return Boolean.valueOf(((AtomicBoolean) x).get());
  }
}
