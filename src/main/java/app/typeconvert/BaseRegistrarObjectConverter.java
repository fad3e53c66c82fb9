package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.BaseTypeConverterRegistrar;

import java.io.Serializable;

/**
 * Stateless wrapper exposing BaseTypeConverterRegistrar.R as a serializable function; it accepts
 * any object with no cast.
 */
public final class BaseRegistrarObjectConverter implements IFunction , Serializable
{
    public static final BaseRegistrarObjectConverter INSTANCE = new BaseRegistrarObjectConverter();
    
    public BaseRegistrarObjectConverter()
    {}
    
    @Override
    public final Object apply(Object obj)
        { return BaseTypeConverterRegistrar.R( obj ); }
}
