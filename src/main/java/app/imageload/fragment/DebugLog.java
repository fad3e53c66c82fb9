/*
 * Turns an Android Intent into a series of labelled debug lines and tags them with the class and
 * method that asked for them. logIntent and logIntentWithTag first call findCallerElement, which
 * walks the current thread's stack to the first frame outside DebugLog and java.lang.Thread. They
 * then pass that frame's class name as the tag and its method name as the header label to
 * logIntentDetails. That method writes a header, then the action, each category, the data URI and
 * each extra, one logDebug call per line. When no caller frame is found, the constant TAG takes
 * the place of the class name.
 */
package app.imageload.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Set;

public class DebugLog {

    public static final String TAG = "n";

    public static StackTraceElement findCallerElement() {

        StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();

        // Starts at 1 and skips frames whose class is DebugLog itself or whose class name begins
        // with java.lang.Thread. A chain such as Thread.getStackTrace, findCallerElement,
        // logIntent, MainActivity.onResume therefore yields the MainActivity.onResume frame; null
        // comes back only when every frame is filtered.
        for (int i = 1; i < stackTraces.length; i++) {

           StackTraceElement stackTraceElement = stackTraces[i];
           if (!stackTraceElement.getClassName().equals(DebugLog.class.getName())) {

               // Filter out any Thread traces
               if (stackTraceElement.getClassName().indexOf("java.lang.Thread") != 0) {
                    return stackTraceElement;
               }

           }
       }

       return null;
    }

    public static void logDebug(String Tag, String Message) {}

    public static void logInfo(String Tag, String Message) {}

    public static void logWarning(String Tag, String Message) {}

    public static void logTagOnly(String Tag) {}

    public static void logIntent(Intent intent) {
        StackTraceElement callerElement = findCallerElement();

        if (callerElement != null)
        {
            logIntentDetails(callerElement.getClassName(), callerElement.getMethodName(),intent);
        }
        else {
            logIntentDetails(TAG,null,intent);
        }
    }

    /**
     *
     * @param intent
     * @param tag Appended to the caller's method name, or used alone if no caller is found
     */
    public static void logIntentWithTag(Intent intent, String tag) {
        StackTraceElement callerElement = findCallerElement();

        if (callerElement != null)
        {
            // With caller method onResume and tag result, the header reads "=== Intent from
            // onResume.result ===" under the caller's class name.
            logIntentDetails(callerElement.getClassName(),callerElement.getMethodName() + "." + tag, intent);
        }
        else {
            logIntentDetails(TAG,tag,intent);
        }
    }

    public static void logIntentDetails(String Tag, String methodOrTagIfNotFound, Intent intent) {

        // A null tag suppresses all output, including the header and the {NULL} marker for a
        // missing intent.
        if (Tag != null) {

            if (methodOrTagIfNotFound != null) {
                logDebug(Tag, "=== Intent from " + methodOrTagIfNotFound + " ===");
            }
            else {
                logDebug(Tag, "=== Intent ===");
            }

            if (intent != null) {

                String action = intent.getAction();
                if (action != null) {
                    logDebug(Tag,"action[" + action + "]");
                }

                Set<String> categories = intent.getCategories();
                if (categories != null) {

                    int count = 0;
                    for (String category : categories) {
                        logDebug(Tag, "category(" + count + ")[" + category + "]");
                        count++;
                    }
                }

                Uri uri = intent.getData();
                if (uri != null) {
                    logDebug(Tag, "data[" + uri.toString() + "]");
                }

                Bundle extrasBundle = intent.getExtras();
                if (extrasBundle != null) {

                    Set<String> keySet = extrasBundle.keySet();

                    int count = 0;
                    for (String key : keySet) {

                        Object value = extrasBundle.get(key);

                        if (value != null) {
                            logDebug(Tag, "extra(" + count + ")[" + key + ":" + value.toString() + "]");
                        }
                        else {
                            logDebug(Tag, "extra(" + count + ")[" + key + ":{NULL}" + "]");
                        }
                        count++;
                    }
                }
            }
            else {
                logDebug(Tag,"{NULL}");
            }
        }
    }
}
