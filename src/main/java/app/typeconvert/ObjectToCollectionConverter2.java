package app.typeconvert;

import com.helger.commons.collection.impl.CommonsLinkedList;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import java.util.Collection;
import javax.annotation.Nonnull;

/**
 * Stateless function taking any object and delegating to the collection registrar routine.
 */
public final class ObjectToCollectionConverter2 implements IFunction <Object, Object>,
        Serializable {
  public static final ObjectToCollectionConverter2 INSTANCE = new ObjectToCollectionConverter2 ();

    @Override
    public final Object apply (@Nonnull final Object aSrc) {
    // The source must be non-null; the result type is decided by that routine.
    return aSrc instanceof Collection ? new CommonsLinkedList <> ((Collection <?>) aSrc)
                                      : new CommonsLinkedList <> (aSrc);
  }
}
