package app.typeconvert;

import com.helger.commons.string.StringParser;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Stateless converter parsing a String of epoch milliseconds into a java.util.Date.
 */
public final class StringToDateTimeConverter implements ITypeConverter <String, Object>,
                                                        Serializable {
  public static final StringToDateTimeConverter INSTANCE = new StringToDateTimeConverter ();

  /**
   * Reads the text as epoch milliseconds; unparsable text gives the epoch (0 ms), never null.
   */
  @Override
  @Nullable
  public final Object apply (@Nonnull final String aSrc) {
    return new Date (StringParser.parseLong (aSrc, 0));
  }
}
