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
    // Stateless singleton; the argument goes to the mutable registrar unchecked, so any type rules
    // are enforced there.
    return new MutableInt (TypeConverter.convert (aSrcValue, Integer.class));
  }
}
