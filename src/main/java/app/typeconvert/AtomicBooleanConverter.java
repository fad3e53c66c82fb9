package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stateless function from AtomicBoolean to its current value as a Boolean; any other argument
 * type throws ClassCastException before the value is read.
 */
public final class AtomicBooleanConverter implements IFunction, Serializable {
  public static final AtomicBooleanConverter INSTANCE = new AtomicBooleanConverter();

  @Override
  public final Object apply(final Object x) {
    return Boolean.valueOf(((AtomicBoolean) x).get());
  }
}
