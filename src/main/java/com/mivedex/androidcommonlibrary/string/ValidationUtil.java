/*
 * Checks text, email, date, amount, phone-number and checkbox input in two layers. The isX methods
 * are plain checks that return a small result object whose isValid starts false and is set true
 * only by an accepting branch. Each validateX method reads an EditText's text (or a CheckBox's
 * state), runs the matching isX check and gives visual feedback. On failure it can request focus,
 * show a short Toast and recolor text and hint; on success it applies the valid colors. A zero
 * resource id or color skips that step.
 */
package com.mivedex.androidcommonlibrary.string;

import android.content.Context;
import android.text.Editable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.mivedex.framework.DateFormatUtil;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtil
{
    public static final String TAG = ValidationUtil.class.getSimpleName();

    /**
     * Sorts input into null, empty, whitespace-only and non-blank. Null is valid only with
     * isNullAllowed, empty and whitespace-only only with isBlankAllowed, and any string with a
     * non-whitespace character is always valid. isResultTrimmed picks whether string holds the
     * trimmed or the original text.
     */
    public static StringValidationResult isString(String testString, boolean isNullAllowed, boolean isBlankAllowed, boolean isResultTrimmed)
    {
        StringValidationResult rStringValidationResult = new StringValidationResult();

        if (testString != null)
        {
            if (!testString.isEmpty())
            {
                String trimmedString = testString.trim();
                if (!trimmedString.isEmpty())
                {
                    // For example, "  ab " yields "ab" when trimmed and "  ab " otherwise, valid
                    // either way.
                    if (isResultTrimmed)
                    {
                        rStringValidationResult.string = trimmedString;
                        rStringValidationResult.isValid = true;
                    }
                    else
                    {
                        rStringValidationResult.string = testString;
                        rStringValidationResult.isValid = true;
                    }
                }
                else
                {
                    // For whitespace-only input such as "   ", isBlank is set only on the trimmed
                    // path, where string becomes "". On the untrimmed path isBlank stays false and
                    // string keeps "   ". When blanks are not allowed, the result is invalid and
                    // isBlank stays false.
                    if (isBlankAllowed)
                    {
                        if (isResultTrimmed)
                        {
                            rStringValidationResult.isBlank = true;
                            rStringValidationResult.string = trimmedString;
                            rStringValidationResult.isValid = true;
                        }
                        else
                        {
                            rStringValidationResult.string = testString;
                            rStringValidationResult.isValid = true;
                        }
                    }
                }
            }
            else
            {
                // Empty input is marked blank whether or not it is accepted.
                rStringValidationResult.isBlank = true;
                if (isBlankAllowed)
                {
                    rStringValidationResult.string = testString;
                    rStringValidationResult.isValid = true;
                }
            }
        }
        else
        {
            // Null is also marked blank, and when accepted string stays null rather than "".
            rStringValidationResult.isBlank = true;
            if (isNullAllowed)
            {
                rStringValidationResult.string = null;
                rStringValidationResult.isValid = true;
            }
        }

        return rStringValidationResult;
    }

    /**
     * Handles null, empty and whitespace-only input like isString but has no isBlank flag.
     * Non-blank input is valid only if its trimmed form matches the pattern, even when the
     * untrimmed text is what gets returned.
     */
    public static EmailValidationResult isEmail(String testString, boolean isNullAllowed, boolean isBlankAllowed, boolean isResultTrimmed)
    {
        EmailValidationResult rEmailValidationResult = new EmailValidationResult();

        if (testString != null)
        {
            if (!testString.isEmpty())
            {
                String trimmedString = testString.trim();
                if (!trimmedString.isEmpty())
                {
                    String check = "^[a-z0-9A-Z](?:[-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
                    Pattern regex = Pattern.compile(check);
                    Matcher matcher = regex.matcher(trimmedString);

                    if (isResultTrimmed)
                    {
                        rEmailValidationResult.email = trimmedString;
                        rEmailValidationResult.isValid = matcher.matches();
                    }
                    else
                    {
                        rEmailValidationResult.email = testString;
                        rEmailValidationResult.isValid = matcher.matches();
                    }
                }
                else
                {
                    if (isBlankAllowed)
                    {
                        if (isResultTrimmed)
                        {
                            rEmailValidationResult.email = trimmedString;
                            rEmailValidationResult.isValid = true;
                        }
                        else
                        {
                            rEmailValidationResult.email = testString;
                            rEmailValidationResult.isValid = true;
                        }
                    }
                }
            }
            else
            {
                if (isBlankAllowed)
                {
                    rEmailValidationResult.email = testString;
                    rEmailValidationResult.isValid = true;
                }
            }
        }
        else
        {
            if (isNullAllowed)
            {
                rEmailValidationResult.email = null;
                rEmailValidationResult.isValid = true;
            }
        }

        return rEmailValidationResult;
    }

    /**
     * A non-blank value is trimmed and parsed with format, and it is valid only if
     * DateFormatUtil.parse returned a Calendar. A null or empty format leaves non-blank input
     * invalid. Null and blank input follow isNullAllowed and isBlankAllowed. isNullAndBlankAsNow
     * puts the current time into date only on those accepted paths; otherwise an accepted blank
     * leaves date null.
     */
    public static DateValidationResult isDate(String testString, String format, boolean isNullAllowed, boolean isBlankAllowed, boolean isNullAndBlankAsNow)
    {
        DateValidationResult rDateValidationResult = new DateValidationResult();

        if (testString != null)
        {
            if (!testString.isEmpty())
            {
                String trimmedString = testString.trim();
                if (!trimmedString.isEmpty())
                {
                    if (format != null && !format.isEmpty())
                    {
                        rDateValidationResult.date = DateFormatUtil.parse(trimmedString, null, null, format, null);
                        rDateValidationResult.isValid = rDateValidationResult.date != null;
                    }
                }
                else
                {
                    if (isBlankAllowed)
                    {
                        if (isNullAndBlankAsNow)
                            rDateValidationResult.date = Calendar.getInstance();
                        rDateValidationResult.isValid = true;
                    }
                }
            }
            else
            {
                if (isBlankAllowed)
                {
                    if (isNullAndBlankAsNow)
                        rDateValidationResult.date = Calendar.getInstance();
                    rDateValidationResult.isValid = true;
                }
            }
        }
        else
        {
            if (isNullAllowed)
            {
                if (isNullAndBlankAsNow)
                    rDateValidationResult.date = Calendar.getInstance();
                rDateValidationResult.isValid = true;
            }
        }

        return rDateValidationResult;
    }

    /**
     * Parses first, then applies the zero and sign rules to the parsed value. Null and "" count as
     * blank. With isBlankAsZero they become 0 and still face the isZeroAllowed check, so a blank
     * is invalid when zero is not allowed.
     */
    public static AmountValidationResult isAmount(String testString, boolean isBlankAsZero, boolean isZeroAllowed, boolean isNegativeAllowed, boolean isFractionAllowed)
    {
        AmountValidationResult rAmountValidationResult = new AmountValidationResult();

        boolean parseResult = false;

        if (testString != null)
        {
            if (!testString.isEmpty())
            {
                // Whitespace-only text is not treated as blank here. It trims to "" and fails to
                // parse, so isBlank stays false and the result is invalid.
                String trimmedString = testString.trim();

                try
                {
                    // Without fractions, Integer.parseInt rejects "1.5" and anything outside the
                    // int range. Any parse failure leaves amount at 0 and isValid false.
                    if (isFractionAllowed)
                    {
                        rAmountValidationResult.amount = Double.parseDouble(trimmedString);
                    }
                    else
                    {
                        rAmountValidationResult.amount = Integer.parseInt(trimmedString);
                    }
                    parseResult = true;
                }
                catch (Exception ignored)
                { }
            }
            else
            {
                rAmountValidationResult.isBlank = true;
                if (isBlankAsZero)
                {
                    parseResult = true;
                    rAmountValidationResult.amount = 0;
                }
            }
        }
        else
        {
            rAmountValidationResult.isBlank = true;
            if (isBlankAsZero)
            {
                parseResult = true;
                rAmountValidationResult.amount = 0;
            }
        }

        if (parseResult)
        {
            // For example, "-5" with negatives disallowed parses to -5, passes the zero check and
            // fails the sign check, while "0" with zero disallowed stops at the first check.
            if (isZeroAllowed || rAmountValidationResult.amount != 0)
            {
                if (isNegativeAllowed || rAmountValidationResult.amount >= 0)
                {
                    rAmountValidationResult.isValid = true;
                }
            }
        }

        return rAmountValidationResult;
    }

    /**
     * Accepts only non-blank text whose trimmed form matches the pattern. Null, empty and
     * whitespace-only input are always invalid and leave phoneNumber null, and no flag allows
     * them.
     */
    public static PhoneNumberValidationResult isPhoneNumber(String testString) {
        PhoneNumberValidationResult rPhoneNumberValidationResult = new PhoneNumberValidationResult();

        if (testString != null)
        {
            if (!testString.isEmpty())
            {
                String trimmedString = testString.trim();
                if (!trimmedString.isEmpty())
                {
                    // The text must start with "0", "61" or "+61", then "4", then one of the
                    // listed digit groups, and end with four digits. Any space or dash inside the
                    // number makes it fail.
                    String check = "^(?:\\+?61|0)4(?:[01]\\d{3}|(?:2[1-9]|3[0-57-9]|4[7-9]|5[0-35-9]|6[679]|7[078]|8[178]|9[7-9])\\d{2}|(?:20[2-9]|444|68[3-9]|79[01]|820|901)\\d|(?:200[01]|2010|8984))\\d{4}$";
                    Pattern regex = Pattern.compile(check);
                    Matcher matcher = regex.matcher(trimmedString);

                    rPhoneNumberValidationResult.phoneNumber = trimmedString;
                    rPhoneNumberValidationResult.isValid = matcher.matches();
                }
            }
        }

        return rPhoneNumberValidationResult;
    }

    /**
     * isAllStateGood makes every state valid; otherwise the state must equal desiredCheckedState.
     * The actual state is copied into isChecked.
     */
    public static CheckedStateValidationResult isDesiredCheckedState(boolean isChecked, boolean desiredCheckedState, boolean isAllStateGood)
    {
        CheckedStateValidationResult rCheckedStateValidationResult = new CheckedStateValidationResult();

        rCheckedStateValidationResult.isValid =  ((isChecked == desiredCheckedState) || isAllStateGood);
        rCheckedStateValidationResult.isChecked = isChecked;

        return rCheckedStateValidationResult;
    }

    /**
     * Reads the field text, using null if getText returns null, passes it to isString and styles
     * the field by the outcome. The result may carry trimmed text, but the field itself is never
     * rewritten with it.
     */
    public static StringValidationResult validateString(Context context, EditText editText, boolean focusIfInvalid, int errorMessageResource, int validColor, int invalidColor, int validHintColor, int invalidHintColor, boolean isNullAllowed, boolean isBlankAllowed, boolean isResultTrimmed)
    {
        Editable editable = editText.getText();
        String string = null;
        if (editable != null)
            string = editable.toString();

        StringValidationResult result = isString(string, isNullAllowed, isBlankAllowed, isResultTrimmed);
        // On the invalid path the steps run in this order: focus, a Toast from the string resource
        // id, text color, then hint color.
        if (!result.isValid)
        {
            if (focusIfInvalid)
                editText.requestFocus();
            if (errorMessageResource != 0)
                Toast.makeText(context, errorMessageResource, Toast.LENGTH_SHORT).show();
            if (invalidColor != 0)
                editText.setTextColor(invalidColor);
            // Setting the hint color clears the text, applies the color and then writes back the
            // string read at the start. The visible text ends up the same, but text-change
            // listeners see both setText calls.
            if (invalidHintColor != 0)
            {
                editText.setText("");
                editText.setHintTextColor(invalidHintColor);
                editText.setText(string);
            }
        }
        else
        {
           // The valid path never requests focus or shows a Toast; it only applies the valid
           // colors.
           if (validColor != 0)
               editText.setTextColor(validColor);
            if (validHintColor != 0)
            {
                editText.setText("");
                editText.setHintTextColor(validHintColor);
                editText.setText(string);
            }
        }

        return result;
    }

    /**
     * Follows the same flow as validateString but uses isEmail, so an address with surrounding
     * spaces can pass while the field keeps those spaces.
     */
    public static EmailValidationResult validateEmail(Context context, EditText editText, boolean focusIfInvalid, int errorMessageResource, int validColor, int invalidColor, int validHintColor, int invalidHintColor, boolean isNullAllowed, boolean isBlankAllowed, boolean isResultTrimmed)
    {
        Editable editable = editText.getText();
        String string = null;
        if (editable != null)
            string = editable.toString();

        EmailValidationResult result = isEmail(string, isNullAllowed, isBlankAllowed, isResultTrimmed);
        if (!result.isValid)
        {
            if (focusIfInvalid)
                editText.requestFocus();
            if (errorMessageResource != 0)
                Toast.makeText(context, errorMessageResource, Toast.LENGTH_SHORT).show();
            if (invalidColor != 0)
                editText.setTextColor(invalidColor);
            if (invalidHintColor != 0)
            {
                editText.setText("");
                editText.setHintTextColor(invalidHintColor);
                editText.setText(string);
            }
        }
        else
        {
            if (validColor != 0)
                editText.setTextColor(validColor);
            if (validHintColor != 0)
            {
                editText.setText("");
                editText.setHintTextColor(validHintColor);
                editText.setText(string);
            }
        }

        return result;
    }

    /**
     * Follows the same flow but uses isDate with format passed through, so a null or empty format
     * makes every non-blank entry invalid.
     */
    public static DateValidationResult validateDate(Context context, EditText editText, String format, boolean focusIfInvalid, int errorMessageResource, int validColor, int invalidColor, int validHintColor, int invalidHintColor, boolean isNullAllowed, boolean isBlankAllowed, boolean isNullAndBlankAsNow)
    {
        Editable editable = editText.getText();
        String string = null;
        if (editable != null)
            string = editable.toString();

        DateValidationResult result = isDate(string, format, isNullAllowed, isBlankAllowed, isNullAndBlankAsNow);
        if (!result.isValid)
        {
            if (focusIfInvalid)
                editText.requestFocus();
            if (errorMessageResource != 0)
                Toast.makeText(context, errorMessageResource, Toast.LENGTH_SHORT).show();
            if (invalidColor != 0)
                editText.setTextColor(invalidColor);
            if (invalidHintColor != 0)
            {
                editText.setText("");
                editText.setHintTextColor(invalidHintColor);
                editText.setText(string);
            }
        }
        else
        {
            if (validColor != 0)
                editText.setTextColor(validColor);
            if (validHintColor != 0)
            {
                editText.setText("");
                editText.setHintTextColor(validHintColor);
                editText.setText(string);
            }
        }

        return result;
    }

    /**
     * Follows the same flow but uses isAmount. The parsed number exists only in the result, and
     * the field keeps the typed text.
     */
    public static AmountValidationResult validateAmount(Context context, EditText editText, boolean focusIfInvalid, int errorMessageResource, int validColor, int invalidColor, int validHintColor, int invalidHintColor, boolean isBlankAsZero, boolean isZeroAllowed, boolean isNegativeAllowed, boolean isFractionAllowed)
    {
        Editable editable = editText.getText();
        String string = null;
        if (editable != null)
            string = editable.toString();

        AmountValidationResult result = isAmount(string, isBlankAsZero, isZeroAllowed, isNegativeAllowed, isFractionAllowed);
        if (!result.isValid)
        {
            if (focusIfInvalid)
                editText.requestFocus();
            if (errorMessageResource != 0)
                Toast.makeText(context, errorMessageResource, Toast.LENGTH_SHORT).show();
            if (invalidColor != 0)
                editText.setTextColor(invalidColor);
            if (invalidHintColor != 0)
            {
                editText.setText("");
                editText.setHintTextColor(invalidHintColor);
                editText.setText(string);
            }
        }
        else
        {
            if (validColor != 0)
                editText.setTextColor(validColor);
            if (validHintColor != 0)
            {
                editText.setText("");
                editText.setHintTextColor(validHintColor);
                editText.setText(string);
            }
        }

        return result;
    }

    /**
     * Follows the same flow but uses isPhoneNumber, which has no blank allowance, so an empty
     * field is always reported invalid.
     */
    public static PhoneNumberValidationResult validatePhoneNumber(Context context, EditText editText, boolean focusIfInvalid, int errorMessageResource, int validColor, int invalidColor, int validHintColor, int invalidHintColor) {
        Editable editable = editText.getText();
        String string = null;
        if (editable != null)
            string = editable.toString();

        PhoneNumberValidationResult result = isPhoneNumber(string);
        if (!result.isValid)
        {
            if (focusIfInvalid)
                editText.requestFocus();
            if (errorMessageResource != 0)
                Toast.makeText(context, errorMessageResource, Toast.LENGTH_SHORT).show();
            if (invalidColor != 0)
                editText.setTextColor(invalidColor);
            if (invalidHintColor != 0)
            {
                editText.setText("");
                editText.setHintTextColor(invalidHintColor);
                editText.setText(string);
            }
        }
        else
        {
            if (validColor != 0)
                editText.setTextColor(validColor);
            if (validHintColor != 0)
            {
                editText.setText("");
                editText.setHintTextColor(validHintColor);
                editText.setText(string);
            }
        }

        return result;
    }

    /**
     * Feedback is limited to focus, Toast and text color; there is no hint-color step.
     */
    public static CheckedStateValidationResult validateCheckedState(Context context, CheckBox checkBox, boolean desiredCheckedState, boolean isAllStateGood, boolean focusIfInvalid, int errorMessageResource, int validColor, int invalidColor)
    {
        CheckedStateValidationResult result = isDesiredCheckedState(checkBox.isChecked(), desiredCheckedState, isAllStateGood);
        if (!result.isValid)
        {
            if (focusIfInvalid)
                checkBox.requestFocus();
            if (errorMessageResource != 0)
                Toast.makeText(context, errorMessageResource, Toast.LENGTH_SHORT).show();
            if (invalidColor != 0)
                checkBox.setTextColor(invalidColor);
        }
        else
        {
            if (validColor != 0)
                checkBox.setTextColor(validColor);
        }

        return result;
    }

    /**
     * string is set only together with isValid true, so an invalid result always has string null.
     */
    public static class StringValidationResult
    {
        public boolean isValid = false;
        public boolean isBlank = false;
        public String string = null;
    }

    /**
     * For non-blank input, email holds the checked text even when it failed the pattern.
     */
    public static class EmailValidationResult
    {
        public boolean isValid = false;
        public String email = null;
    }

    /**
     * date is null when invalid, and also when a null or blank input was accepted without
     * isNullAndBlankAsNow.
     */
    public static class DateValidationResult
    {
        public boolean isValid = false;
        public Calendar date = null;
    }

    /**
     * amount is 0 both after a parse failure and for blank input, so 0 alone does not mean a zero
     * was entered.
     */
    public static class AmountValidationResult
    {
        public boolean isValid = false;
        public boolean isBlank = false;
        public double amount = 0;
    }

    /**
     * phoneNumber holds the trimmed text even when it failed the pattern, and is null for blank
     * input.
     */
    public static class PhoneNumberValidationResult
    {
        public boolean isValid = false;
        public String phoneNumber = null;
    }

    public static class CheckedStateValidationResult
    {
        public boolean isValid = false;
        public boolean isChecked = false;
    }
}
