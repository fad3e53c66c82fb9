/*
 * Converts dp to pixels with the screen density, rounding to the nearest pixel; e.g. 8 dp at
 * density 2.75 gives 22.
 */
package app.common.core.util;

import android.content.res.Resources;

/**
 * Conversions between density-independent pixels and pixels.
 */
public final class DimensionUtils {

    // Uses the system display metrics, so no Context is needed.
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private DimensionUtils() {
    }
}
