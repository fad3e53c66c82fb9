/*
 * Encodes a byte array as Base64 text through one shared stateless instance; input that is not a
 * byte[] fails the cast with ClassCastException.
 */
package app.typeconvert;

import com.helger.commons.base64.Base64;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

public final class Base64Encoder implements ITypeConverter, Serializable
{
  public static final Base64Encoder INSTANCE = new Base64Encoder ();

  @Override
  public final Object apply (Object aBytes)
  {
    return Base64.encodeBytes ((byte[]) aBytes);
  }
}
