package app.typeconvert;

import com.helger.commons.collection.impl.CommonsLinkedList;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import java.util.Collection;
import javax.annotation.Nonnull;

/**
 * Stateless function building a new CommonsLinkedList from a collection or a single object.
 */
public final class ObjectToCollectionConverter2 implements IFunction <Object, Object>,
        Serializable {
  public static final ObjectToCollectionConverter2 INSTANCE = new ObjectToCollectionConverter2 ();

    @Override
    public final Object apply (@Nonnull final Object aSrc) {
    // The source must be non-null; a Collection is copied, anything else becomes the one element.
    return aSrc instanceof Collection ? new CommonsLinkedList <> ((Collection <?>) aSrc)
                                      : new CommonsLinkedList <> (aSrc);
  }
}
