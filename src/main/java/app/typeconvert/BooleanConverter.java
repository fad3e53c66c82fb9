package app.typeconvert;

import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Maps a Boolean to an Integer through the registrar's static method w.
 */
public final class BooleanConverter implements ITypeConverter <Boolean, Integer>,
                                              Serializable
{
  /**
   * Shared instance; the class has no fields.
   */
  public static final BooleanConverter INSTANCE = new BooleanConverter ();

  public Integer apply (final Boolean x)
  {
    return BaseTypeConverterRegistrar.w (x);
  }
}
