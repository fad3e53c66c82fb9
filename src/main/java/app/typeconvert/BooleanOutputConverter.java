package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class BooleanOutputConverter implements ITypeConverter<Boolean, Object>, Serializable
{
  public static final BooleanOutputConverter INSTANCE = new BooleanOutputConverter ();

  @Override
  public final Object apply (final Boolean aSrcValue)
  {
    // Stateless singleton delegating to a different registrar method than BooleanValueConverter;
    // keep the two apart.
    return Long.valueOf (aSrcValue.booleanValue () ? 1L : 0L);
  }
}
