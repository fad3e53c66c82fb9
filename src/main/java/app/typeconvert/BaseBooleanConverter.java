package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless Boolean-to-Byte converter (1 for true, 0 for false), shared through INSTANCE.
 */
public final class BaseBooleanConverter implements ITypeConverter, Serializable
{
  public static final BaseBooleanConverter INSTANCE = new BaseBooleanConverter ();

  @Override
  public final Object apply (Object a)
  {
    // Text such as "true" throws ClassCastException, because only boxed Boolean is accepted.
    return Byte.valueOf (((Boolean) a).booleanValue () ? (byte) 1 : (byte) 0);
  }
}
