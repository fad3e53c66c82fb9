/*
 * Reports whether the calling thread runs the main looper.
 */
package app.util;

import android.os.Looper;

public class LooperUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
