/*
 * Parses text as a BigDecimal through StringParser, then drops any fractional part with
 * toBigInteger, which truncates toward zero: "12.9" gives 12 and "-3.7" gives -3.
 */
package app.typeconvert;

import com.helger.commons.CGlobal;
import com.helger.commons.string.StringParser;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless String-to-BigInteger parser (-1 for unparsable text), shared through INSTANCE.
 */
public final class BaseStringConverter implements ITypeConverter, Serializable
{
  public static final BaseStringConverter INSTANCE = new BaseStringConverter ();

  @Override
  public final Object apply (Object sText)
  {
    return StringParser.parseBigDecimal ((String) sText, CGlobal.BIGDEC_MINUS_ONE).toBigInteger ();
  }
}
