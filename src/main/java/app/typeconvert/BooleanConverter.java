package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Maps a Boolean to a Character: (char) 1 for true, (char) 0 for false.
 */
public final class BooleanConverter implements ITypeConverter <Boolean, Character>,
                                              Serializable
{
  /**
   * Shared instance; the class has no fields.
   */
  public static final BooleanConverter INSTANCE = new BooleanConverter ();

  public Character apply (final Boolean x)
  {
    return Character.valueOf (x.booleanValue () ? (char) 1 : (char) 0);
  }
}
