/*
 * Registers type converter rules on a registry the caller supplies, through four static helpers.
 * Each helper builds one rule object from its classes and converter function and hands it straight
 * to registerTypeConverterRule. Nothing is stored here, so each call gives the registry a new
 * rule, and the registry alone decides how rules are matched later.
 */
package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.ITypeConverterRegistry;
import com.helger.commons.typeconvert.rule.TypeConverterRuleAnySourceFixedDestination;
import com.helger.commons.typeconvert.rule.TypeConverterRuleAssignableSourceFixedDestination;
import com.helger.commons.typeconvert.rule.TypeConverterRuleFixedSourceAnyDestination;
import com.helger.commons.typeconvert.rule.TypeConverterRuleFixedSourceAssignableDestination;

import javax.annotation.Nonnull;

// Static forms of the rule registration helpers of a type converter registry.
public final class ConverterRuleDefaults {
    /**
     * Builds the rule from the destination class and the converter only, with no source class
     * given.
     */
    public static void registerTypeConverterRuleAnySourceFixedDestination(@Nonnull final ITypeConverterRegistry aRegistry,
                                                                           @Nonnull final Class aDstClass,
                                                                           @Nonnull final IFunction aConverter) {
        aRegistry.registerTypeConverterRule(new TypeConverterRuleAnySourceFixedDestination<> (aDstClass, aConverter));
    }

    /**
     * Class and IFunction are raw, so the compiler cannot check that aConverter takes aSrcClass
     * values and returns aDstClass values; callers must keep the three consistent.
     */
    public static void registerTypeConverterRuleAssignableSourceFixedDestination(@Nonnull final ITypeConverterRegistry aRegistry,
                                                                                  @Nonnull final Class aSrcClass,
                                                                                  @Nonnull final Class aDstClass,
                                                                                  @Nonnull final IFunction aConverter) {
        aRegistry.registerTypeConverterRule(new TypeConverterRuleAssignableSourceFixedDestination<> (aSrcClass, aDstClass, aConverter));
    }

    /**
     * Takes only a source class, so the rule carries no destination class and nothing here checks
     * the converter's output type.
     */
    public static void registerTypeConverterRuleFixedSourceAnyDestination(@Nonnull final ITypeConverterRegistry aRegistry,
                                                                           @Nonnull final Class aSrcClass,
                                                                           @Nonnull final IFunction aConverter) {
        aRegistry.registerTypeConverterRule(new TypeConverterRuleFixedSourceAnyDestination<> (aSrcClass, aConverter));
    }

    /**
     * Takes the same arguments as the assignable-source helper above, but builds a
     * TypeConverterRuleFixedSourceAssignableDestination instead.
     */
    public static void registerTypeConverterRuleFixedSourceAssignableDestination(@Nonnull final ITypeConverterRegistry aRegistry,
                                                                                  @Nonnull final Class aSrcClass,
                                                                                  @Nonnull final Class aDstClass,
                                                                                  @Nonnull final IFunction aConverter) {
        aRegistry.registerTypeConverterRule(new TypeConverterRuleFixedSourceAssignableDestination<> (aSrcClass, aDstClass, aConverter));
    }
}
