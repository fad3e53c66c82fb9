package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.TypeConverter;

import java.io.Serializable;

public final class CollectionValueFunction implements IFunction<Object, Object>, Serializable
{
  public static final CollectionValueFunction INSTANCE = new CollectionValueFunction ();

  @Override
  public final Object apply (final Object aSrcValue)
  {
    // Holds no state, so the single INSTANCE is shared; conversion to a float[] is left to
    // TypeConverter.
    return TypeConverter.convert (aSrcValue, float[].class);
  }
}
