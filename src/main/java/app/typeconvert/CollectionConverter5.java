package app.typeconvert;

import com.helger.commons.collection.impl.CommonsVector;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.Collection;

/**
 * A {@link IFunction} from any object
 * to a new CommonsVector: a collection's elements, or the object alone.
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
    // A Collection is copied element by element; any other object becomes the single
    // element.
    return x instanceof Collection ? new CommonsVector <> ((Collection <?>) x)
                                   : new CommonsVector <> (x);
  }
}
