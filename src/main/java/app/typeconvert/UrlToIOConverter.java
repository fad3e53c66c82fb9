package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;
import com.helger.commons.url.URLHelper;

import java.io.Serializable;

/**
 * Input must be a java.net.URL; a URI or a String fails the cast before URLHelper.getAsURI
 * is called.
 */
public final class UrlToIOConverter implements ITypeConverter , Serializable
{
    public static final UrlToIOConverter INSTANCE = new UrlToIOConverter();
    
    public UrlToIOConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return URLHelper.getAsURI((java.net.URL) obj); }
}
