/*
 * Hides or shows the soft keyboard for a view through the system InputMethodManager, with an
 * optional ResultReceiver for the outcome. Hiding happens at once and returns the manager's
 * answer. Showing is posted to the view's message queue after a delay and returns nothing.
 */
package app.imageload.fragment;

import android.content.Context;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static final String TAG = "m";

    /**
     *
     * @param context
     * @param view
     * @return True if the keyboard is actually hidden, False if the keyboard is already hidden
     */
    public static boolean hideKeyboard(final Context context, View view, ResultReceiver resultReceiver) {


        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Stays false when no InputMethodManager is available, so false covers that case as well
        // as a keyboard that was already hidden.
        boolean actuallyHidden = false;
        if (imm != null) {

            if (resultReceiver == null) {
                actuallyHidden = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            else {
                actuallyHidden = imm.hideSoftInputFromWindow(view.getWindowToken(), 0, resultReceiver);
            }
        }

        DebugLog.logDebug(TAG, "actuallyHidden:" + actuallyHidden);
        return actuallyHidden;
    }

    /**
     * @param context
     * @param view
     * @param delayInMS
     * @param resultReceiver May be null.
     */
    public static void showKeyboard(final Context context, final View view, int delayInMS, final ResultReceiver resultReceiver) {

        // With delayInMS 300, the request runs about 300 ms later on the view's thread; the
        // manager is looked up only at that moment, and the result of showSoftInput is ignored.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {

                    if (resultReceiver == null) {
                        imm.showSoftInput(view, 0);
                    }
                    else {

                        imm.showSoftInput(view, 0, resultReceiver);
                    }
                }
            }
        }, delayInMS);
    }
}
