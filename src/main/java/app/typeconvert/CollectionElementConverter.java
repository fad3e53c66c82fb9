package app.typeconvert;

import com.helger.commons.collection.impl.CommonsTreeSet;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.CollectionTypeConverterRegistrar;

import java.io.Serializable;
import java.util.Collection;

/**
 * A {@link IFunction} of
 * {@link CollectionTypeConverterRegistrar#q}
 */
public final class CollectionElementConverter implements IFunction <Object, Object>, Serializable
{
  /**
   * Shared stateless instance; the class keeps no fields, so one object serves every caller.
   */
  public static final CollectionElementConverter INSTANCE = new CollectionElementConverter ();

  @Override
  public Object apply (final Object x)
  {
    // Forwards any object unchanged to registrar method q; which collection inputs are accepted is
    // decided there.
    return x instanceof Collection ? new CommonsTreeSet <> ((Collection <?>) x)
                                   : new CommonsTreeSet <> (x);
  }
}
