package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;

import java.io.Serializable;

/**
 * Untyped converter whose whole behaviour is the registrar's static method T.
 */
public final class ObjectConverter2 implements IFunction <Object, Object>,
                                              Serializable
{
  /**
   * Shared instance, reusable across threads since there are no fields.
   */
  public static final ObjectConverter2 INSTANCE = new ObjectConverter2 ();

  public Object apply (final Object x)
  {
    return BaseTypeConverterRegistrar.T (x);
  }
}
