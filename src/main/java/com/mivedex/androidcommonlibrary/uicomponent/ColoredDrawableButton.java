package com.mivedex.androidcommonlibrary.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.mivedex.androidcommonlibrary.R;

/**
 * A Button whose compound drawables are recolored with a LightingColorFilter that multiplies RGB
 * by 0 and adds the chosen color, so each drawable becomes a flat shape in that color while
 * keeping its alpha. The color comes from the coloredViewColorResource attribute at construction
 * or from setColoredViewColor later.
 */
public class ColoredDrawableButton extends Button {
    public ColoredDrawableButton(Context context) {
        this(context, null);
    }

    public ColoredDrawableButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColoredDrawableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyColor(context, attrs, R.styleable.ColoredDrawableButton, R.styleable.ColoredDrawableButton_coloredViewColorResource);
    }

    public void setColoredViewColor(int coloredViewColor) {
        for (Drawable drawable : getCompoundDrawables()) {
            // Sides without a drawable are null and skipped; each drawable gets its own filter
            // instance.
            if (drawable != null) drawable.setColorFilter(new LightingColorFilter(0, coloredViewColor));
        }
    }

    private void applyColor(Context context, AttributeSet attrs, int[] attributeSet, int coloredViewColorResource) {
        if (coloredViewColorResource != 0) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attributeSet);
            // If the attribute is absent, getColor falls back to Color.BLACK and the drawables are
            // tinted black.
            int coloredViewColor = typedArray.getColor(coloredViewColorResource, Color.BLACK);
            for (Drawable drawable : getCompoundDrawables()) {
                if (drawable != null)
                    drawable.setColorFilter(new LightingColorFilter(0, coloredViewColor));
            }
            typedArray.recycle();
        }
    }
}
