// Stand-in for com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
// (com.aurelhubert:ahbottomnavigation 2.x, JCenter-era, not available to this build).
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class AHBottomNavigationItem {
    private final int titleRes;
    private final int drawableRes;
    private final int colorRes;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    public Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Looks up colorRes even when it is 0; the library then returns its plain colour field
     * instead.
     */
    public int getColor(Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
