/*
 * Decodes Base64 text into a byte array, exposed as one shared String-to-byte[] converter
 * instance.
 */
package app.typeconvert;

import com.helger.commons.base64.Base64;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * A {@link ITypeConverter} of {@link Base64#safeDecode}
 */
public final class Base64Decoder implements ITypeConverter <java.lang.String, byte[]>, Serializable
{
  /**
   * Holds no state, so this single instance can be reused anywhere.
   */
  public static final Base64Decoder INSTANCE = new Base64Decoder ();

  @Override
  public byte [] apply (final String x)
  {
    return Base64.safeDecode (x);
  }
}
