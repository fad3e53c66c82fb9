/*
 * Static display helpers: a text dump of the system display metrics, a one-shot hook that runs a
 * callback after a view's next global layout, dp/px conversion, and a search for the largest text
 * size that fits a box. The methods share no state and read Resources.getSystem() or their
 * arguments on each call, so they use the system-wide display metrics rather than those of any
 * Context.
 */
package com.mivedex.androidcommonlibrary.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mivedex.androidcommonlibrary.uicomponent.FontUtil;

public class UIUtil {
    public final static String TAG = UIUtil.class.getSimpleName();

    public static String getDisplayMetricsInfo() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        StringBuilder sb = new StringBuilder();
        sb.append("=========DisplayMetricsInfo Start=========");
        // Inches per axis are pixels divided by dots per inch, and the diagonal follows from
        // Pythagoras; 1080x1920 at 420 dpi gives about 2.57 by 4.57 inches and a diagonal near
        // 5.24.
        sb.append("\nScreen[" + Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) + Math.pow(dm.heightPixels / dm.ydpi, 2)) + "][" + dm.widthPixels / dm.xdpi + "," + dm.heightPixels / dm.ydpi + "]");
        sb.append("\nScale[" + dm.density +"]");
        sb.append("\npx[" + dm.widthPixels + "," + dm.heightPixels + "]");
        // Pixels divided by the density scale give dp, so 1080 px at density 2.625 is about 411
        // dp.
        sb.append("\ndp[" + dm.widthPixels/dm.density + "," + dm.heightPixels/dm.density + "]");
        String DPI = "";
        switch (dm.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                DPI = "ldpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                DPI = "mdpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                DPI = "hdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                DPI = "xhdpi";
                break;
            case 480:
                DPI = "xxhdpi";
                break;
            case 640:
                DPI = "xxxhdpi";
                break;
            case 213:
                DPI = "tvdpi";
                break;
            // A density with no matching case leaves DPI empty, so that line of the dump is blank.
            default:
        }
        sb.append("\n" + DPI);

        sb.append("\n=========DisplayMetricsInfo End=========");
        return sb.toString();
    }

    /**
     * The listener removes itself on its first call, so the callback runs once per call of this
     * method.
     */
    public static void setLayoutDoneListener(final View view, final UIUtilListener callback) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = view.getViewTreeObserver();
                // The removal method was renamed at API 16, so older platforms need the deprecated
                // name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    obs.removeOnGlobalLayoutListener(this);
                } else {
                    obs.removeGlobalOnLayoutListener(this);
                }
                if (callback != null) {
                    callback.onLayoutDone(view);
                }
            }
        });
    }

    /***
     * This method converts dp unit to equivalent device specific value in pixels.
     *
     */
    public static int convertDpToPx(int dp) {
        // The result is truncated, not rounded: 12 dp at density 2.625 is 31.5 px and returns 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, Resources.getSystem().getDisplayMetrics());
    }

    /***
     * This method converts device specific pixels to density independent pixels.
     *
     */
    public static int convertPxToDp(int px) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Also truncates: 31 px at density 2.625 is about 11.8 dp and returns 11.
        return (int) ((float) px / metrics.density);
    }

    /**
     * Starts at maxFontSize and lowers the size by one at a time, remeasuring the tight glyph
     * bounds of the whole text, until both width and height fit; maxFontSize itself comes back
     * when it already fits.
     */
    public static int getMaxFontSizeThatCanFit(String text, int widthInPx, int heightInPx, int maxFontSize, Typeface typeface) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);
        int textSize = maxFontSize;
        textPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        int textLength = text.length();
        textPaint.getTextBounds(text, 0, textLength, bounds);

        while (bounds.width() > widthInPx || bounds.height() > heightInPx) {
            textSize--;
            textPaint.setTextSize(textSize);
            textPaint.getTextBounds(text, 0, textLength, bounds);
        }
        return textSize;
    }

    public static int getMaxFontSizeThatCanFit(String text, int widthInPx, int heightInPx, int maxFontSize, Context context, String fontName) {
        // Same search, with the typeface looked up by name through FontUtil.getFont.
        return getMaxFontSizeThatCanFit(text, widthInPx, heightInPx, maxFontSize, FontUtil.getFont(context, fontName));
    }

    public interface UIUtilListener {
        void onLayoutDone(View view);
    }
}
