/*
 * Turns text back into an enum constant by splitting it at the first colon, loading the class
 * named before it and looking up the constant named after it.
 */
package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.collection.impl.ICommonsList;
import com.helger.commons.lang.GenericReflection;
import com.helger.commons.state.EChange;
import com.helger.commons.string.StringHelper;

import java.io.Serializable;

public final class StringValueConverter implements IFunction<String, Object>, Serializable
{
  public static final StringValueConverter INSTANCE = new StringValueConverter ();

  @Override
  public final Object apply (final String aSrcValue)
  {
    // Stateless singleton; the text is "class name:constant name", as EnumConverter writes it;
    // an unknown class gives null.
    final ICommonsList <String> aParts = StringHelper.getExploded (':', aSrcValue, 2);
    try
    {
      // The EChange type argument only meets the bound of Enum.valueOf; at run time whichever enum
      // class is loaded by name is used.
      final Class <EChange> aClass = GenericReflection.getClassFromName (aParts.get (0));
      return Enum.valueOf (aClass, aParts.get (1));
    }
    catch (final ClassNotFoundException ex)
    {
      return null;
    }
  }
}
