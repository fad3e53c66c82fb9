package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class BooleanOutputConverter implements ITypeConverter<Boolean, Object>, Serializable
{
  public static final BooleanOutputConverter INSTANCE = new BooleanOutputConverter ();

  @Override
  public final Object apply (final Boolean aSrcValue)
  {
    // Stateless singleton mapping true to 1L and false to 0L; BooleanValueConverter gives
    // BigInteger instead, so keep the two apart.
    return Long.valueOf (aSrcValue.booleanValue () ? 1L : 0L);
  }
}
