package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

public final class CollectionConverter implements IFunction<Object, Object>, Serializable
{
  public static final CollectionConverter INSTANCE = new CollectionConverter ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    // Stateless singleton; the object is handed unchecked to TypeConverter, which decides how it
    // becomes a byte[].
    return TypeConverter.convert (aSrcValue, byte[].class);
  }
}
