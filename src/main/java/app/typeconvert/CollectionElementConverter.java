package app.typeconvert;

import com.helger.commons.collection.impl.CommonsTreeSet;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.Collection;

/**
 * A {@link IFunction} from any object
 * to a new CommonsTreeSet: a collection's elements, or the object alone.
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
    // A Collection is copied into the sorted set; any other object becomes its only element, so
    // elements must be Comparable.
    return x instanceof Collection ? new CommonsTreeSet <> ((Collection <?>) x)
                                   : new CommonsTreeSet <> (x);
  }
}
