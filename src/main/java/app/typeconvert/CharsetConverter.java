package app.typeconvert;

import com.helger.commons.charset.CharsetHelper;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Takes charset text and hands it to the charset registrar helper.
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
