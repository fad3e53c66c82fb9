package app.typeconvert;

import com.helger.commons.CGlobal;
import com.helger.commons.string.StringParser;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless converter from String to Short, -1 for unparsable text; non-String arguments throw
 * ClassCastException.
 */
public final class StringToBaseConverter implements ITypeConverter, Serializable {
  public static final StringToBaseConverter INSTANCE = new StringToBaseConverter();

  @Override
  public final Object apply(final Object x) {
    return Short.valueOf(StringParser.parseBigDecimal((String) x,
                                                      CGlobal.BIGDEC_MINUS_ONE).shortValue());
  }
}
