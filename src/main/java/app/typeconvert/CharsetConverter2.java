/*
 * Turns a Charset into its canonical name through one shared stateless instance.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * Charset-to-String converter: the charset's canonical name.
 */
public final class CharsetConverter2 implements ITypeConverter <Charset, String>,
                                                Serializable
{
  public static final CharsetConverter2 INSTANCE = new CharsetConverter2 ();

  public String apply (final Charset x)
  {
    // name() gives the canonical name, not an alias, so both UTF8 and utf-8 lookups come out as
    // "UTF-8".
    return x.name ();
  }
}
