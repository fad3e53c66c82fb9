package app.typeconvert;

import com.helger.commons.mutable.MutableChar;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless converter from MutableChar to Character that only reads the holder's current
 * value.
 */
public final class MutableCharConverter2 implements ITypeConverter <MutableChar, Character>,
                                                    Serializable
{
  /**
   * Shared instance, reusable because the converter has no fields.
   */
  public static final MutableCharConverter2 INSTANCE = new MutableCharConverter2 ();

  public Character apply (final MutableChar x)
  {
    return x.getAsCharacter ();
  }
}
