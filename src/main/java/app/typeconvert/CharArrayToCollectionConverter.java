package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless converter from a char array to a new String of its characters; a non-char[]
 * argument throws ClassCastException.
 */
public final class CharArrayToCollectionConverter implements ITypeConverter, Serializable {
  public static final CharArrayToCollectionConverter INSTANCE = new CharArrayToCollectionConverter();

  @Override
  public final Object apply(final Object x) {
    return new String((char[]) x);
  }
}
