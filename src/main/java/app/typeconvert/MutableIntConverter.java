package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableInt;

import java.io.Serializable;

public final class MutableIntConverter implements IFunction<Object, Object>, Serializable
{
  public static final MutableIntConverter INSTANCE = new MutableIntConverter ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    // Throws ClassCastException unless the source is a MutableInt; null passes the cast and
    // then throws NullPointerException.
    return ((MutableInt) aSrcValue).getAsInteger ();
  }
}
