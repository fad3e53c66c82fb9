package app.typeconvert;

import com.helger.commons.collection.impl.CommonsVector;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.CollectionTypeConverterRegistrar;

import java.io.Serializable;
import java.util.Collection;

/**
 * A {@link IFunction} of
 * {@link CollectionTypeConverterRegistrar#m}
 */
public final class CollectionConverter5 implements IFunction <Object, Object>, Serializable
{
  /**
   * Shared stateless instance; the class keeps no fields, so one object serves every caller.
   */
  public static final CollectionConverter5 INSTANCE = new CollectionConverter5 ();

  @Override
  public Object apply (final Object x)
  {
    // Forwards any object unchanged to registrar method m; which inputs it accepts is decided
    // there.
    return x instanceof Collection ? new CommonsVector <> ((Collection <?>) x)
                                   : new CommonsVector <> (x);
  }
}
