package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;

import java.io.Serializable;

public final class ObjectValueConverter implements IFunction<Object, Object>, Serializable
{
  public static final ObjectValueConverter INSTANCE = new ObjectValueConverter ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    // Stateless singleton; the object goes unchecked to the registrar method, which alone defines
    // the result.
    return BaseTypeConverterRegistrar.P (aSrcValue);
  }
}
