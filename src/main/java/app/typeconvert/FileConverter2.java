package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.File;
import java.io.Serializable;

/**
 * Stateless File wrapper giving the absolute path, shared through INSTANCE.
 */
public final class FileConverter2 implements ITypeConverter, Serializable
{
  public static final FileConverter2 INSTANCE = new FileConverter2 ();

  @Override
  public final Object apply (Object t)
  {
    // Non-File input throws ClassCastException; null throws NullPointerException.
    return ((File) t).getAbsolutePath ();
  }
}
