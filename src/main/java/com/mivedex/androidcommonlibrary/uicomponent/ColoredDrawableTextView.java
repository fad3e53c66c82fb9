package com.mivedex.androidcommonlibrary.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mivedex.androidcommonlibrary.R;

/**
 * A TextView whose compound drawables are recolored with a LightingColorFilter of multiplier 0 and
 * the chosen color as the added term, so each drawable becomes a single flat color with its alpha
 * unchanged. The color is read from the coloredViewColorResource attribute at construction or set
 * later through setColoredViewColor.
 */
public class ColoredDrawableTextView extends TextView {
    public ColoredDrawableTextView(Context context) {
        this(context, null);
    }

    public ColoredDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColoredDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyColor(context, attrs, R.styleable.ColoredDrawableTextView, R.styleable.ColoredDrawableTextView_coloredViewColorResource);
    }

    public void setColoredViewColor(int coloredViewColor) {
        for (Drawable drawable : getCompoundDrawables()) {
            // Null entries mean no drawable on that side and are skipped.
            if (drawable != null) drawable.setColorFilter(new LightingColorFilter(0, coloredViewColor));
        }
    }

    private void applyColor(Context context, AttributeSet attrs, int[] attributeSet, int coloredViewColorResource) {
        if (coloredViewColorResource != 0) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attributeSet);
            // An absent attribute makes getColor return Color.BLACK, which still recolors the
            // drawables.
            int coloredViewColor = typedArray.getColor(coloredViewColorResource, Color.BLACK);
            for (Drawable drawable : getCompoundDrawables()) {
                if (drawable != null)
                    drawable.setColorFilter(new LightingColorFilter(0, coloredViewColor));
            }
            typedArray.recycle();
        }
    }
}
