package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.string.StringParser;
import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;

import java.io.Serializable;

/**
 * A {@link IFunction} of
 * {@link BaseTypeConverterRegistrar#D}
 */
public final class ObjectBaseConverter implements IFunction <Object, java.lang.Object>, Serializable
{
  /**
   * Shared stateless instance; the class keeps no fields, so one object serves every caller.
   */
  public static final ObjectBaseConverter INSTANCE = new ObjectBaseConverter ();

  @Override
  public Object apply (final Object x)
  {
    // Forwards any object unchanged to registrar method D; the accepted input types are decided
    // there.
    return StringParser.parseFloatObj (x, (Float) null);
  }
}
