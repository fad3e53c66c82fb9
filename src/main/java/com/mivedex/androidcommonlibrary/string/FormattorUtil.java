/*
 * Turns doubles into display or editable strings through java.text.NumberFormat. Currency amounts
 * take their fraction digits from an ISO currency code, while rates, percentages and general
 * numbers use fixed or caller-given limits. A fresh formatter is built on every call. The only
 * shared state touched is the JVM-wide default locale, which the Locale overload of formatAmount
 * changes and then restores.
 */
package com.mivedex.androidcommonlibrary.string;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class FormattorUtil
{
    public static final String TAG = FormattorUtil.class.getSimpleName();

    /**
     * Uses the default locale, and Currency.getInstance throws for a code that is not a valid ISO
     * 4217 code. With "USD" (two default fraction digits) and 1234.5 in a US-style locale,
     * editable gives "1234.5" and display gives "$1,234.50".
     */
    public static String formatAmount(double pAmount, String pCurrency, boolean isForEditable)
    {
        Currency currency = Currency.getInstance(pCurrency);

        NumberFormat tFormat;
        if (isForEditable)
        {
            tFormat = NumberFormat.getNumberInstance();
            tFormat.setGroupingUsed(false);
            tFormat.setMinimumFractionDigits(0);
        }
        else
        {
            tFormat = NumberFormat.getCurrencyInstance();
            tFormat.setCurrency(currency);
            tFormat.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        }
        // The maximum is applied in both branches, so an editable "JPY" amount of 12.7 (zero
        // default fraction digits) rounds to "13".
        tFormat.setMaximumFractionDigits(currency.getDefaultFractionDigits());

        return tFormat.format(pAmount);
    }

    public static String formatAmount(double pAmount, String pCurrency, boolean isForEditable, Locale pLocale)
    {
        Locale defaultLocale = Locale.getDefault();

        // The default locale is swapped for pLocale while formatting and set back just before
        // returning.
        Locale.setDefault(pLocale);

        Currency currency = Currency.getInstance(pCurrency);

        NumberFormat tFormat;
        if (isForEditable)
        {
            tFormat = NumberFormat.getNumberInstance(pLocale);
            tFormat.setGroupingUsed(false);
            tFormat.setMinimumFractionDigits(0);
        }
        else
        {
            tFormat = NumberFormat.getCurrencyInstance(pLocale);
            tFormat.setCurrency(currency);
            tFormat.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        }
        tFormat.setMaximumFractionDigits(currency.getDefaultFractionDigits());

        String r = tFormat.format(pAmount);

        Locale.setDefault(defaultLocale);
        return r;
    }

    public static String formatInterestRate(double pAmount)
    {
        NumberFormat tFormat = NumberFormat.getNumberInstance();

        tFormat.setGroupingUsed(false);
        tFormat.setMinimumFractionDigits(0);
        // Prints up to five decimals and drops trailing zeros, so 0.123456 gives "0.12346" and 3
        // gives "3".
        tFormat.setMaximumFractionDigits(5);

        return tFormat.format(pAmount);
    }

    public static String formatPercentage(double pAmount)
    {
        // The value is multiplied by 100 under the default locale, so 0.25 gives "25%" in a
        // US-style locale.
        return NumberFormat.getPercentInstance().format(pAmount);
    }

    public static String formatNumber(double pAmount, int minFraction, int maxFraction, boolean showPositivePrefix)
    {
        NumberFormat tFormat = NumberFormat.getNumberInstance();
        tFormat.setGroupingUsed(false);
        tFormat.setMinimumFractionDigits(minFraction);
        tFormat.setMaximumFractionDigits(maxFraction);
        // The "+" is set only when the formatter is a DecimalFormat, and negatives keep their own
        // prefix. With minFraction 2, 3.5 gives "+3.50" and -3.5 gives "-3.50".
        if (showPositivePrefix)
        {
            if (tFormat instanceof DecimalFormat)
            {
                ((DecimalFormat) tFormat).setPositivePrefix("+");
            }
        }
        return tFormat.format(pAmount);
    }
}
