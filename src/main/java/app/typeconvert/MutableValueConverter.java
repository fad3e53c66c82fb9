package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableInt;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

public final class MutableValueConverter implements IFunction<Object, Object>, Serializable
{
  public static final MutableValueConverter INSTANCE = new MutableValueConverter ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    // Stateless singleton; the argument goes to TypeConverter unchecked for an Integer, which
    // is wrapped in a new MutableInt.
    return new MutableInt (TypeConverter.convert (aSrcValue, Integer.class));
  }
}
