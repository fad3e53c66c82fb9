package app.typeconvert;

import com.helger.commons.charset.CharsetHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Takes charset text and looks the Charset up by name through CharsetHelper.
 */
public final class CharsetConverter implements ITypeConverter, Serializable
{
  public static final CharsetConverter INSTANCE = new CharsetConverter ();

  @Override
  public final Object apply (Object x)
  {
    // Non-String input, including Charset objects, throws ClassCastException.
    return CharsetHelper.getCharsetFromName ((String) x);
  }
}
