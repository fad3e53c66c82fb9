package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;

import java.io.Serializable;

public final class StringValueConverter implements IFunction<String, Object>, Serializable
{
  public static final StringValueConverter INSTANCE = new StringValueConverter ();

  @Override
  public final Object apply (final String aSrcValue)
  {
    // Stateless singleton; the work is delegated to the registrar's static method, whose name is
    // kept as it stands.
    return BaseTypeConverterRegistrar.a0 (aSrcValue);
  }
}
