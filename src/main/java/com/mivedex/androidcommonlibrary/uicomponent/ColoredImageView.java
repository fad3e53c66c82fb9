package com.mivedex.androidcommonlibrary.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivedex.androidcommonlibrary.R;

/**
 * An ImageView whose image is recolored by a LightingColorFilter with multiplier 0 and the chosen
 * color as the added term, turning every visible pixel into that color while its alpha stays. The
 * color comes from coloredViewColorResource at construction or from setColoredViewColor.
 */
public class ColoredImageView extends ImageView {
    public ColoredImageView(Context context) {
        this(context, null);
    }

    public ColoredImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColoredImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyColor(context, attrs, R.styleable.ColoredImageView, R.styleable.ColoredImageView_coloredViewColorResource);
    }

    public void setColoredViewColor(int coloredViewColor) {
        // Replaces whatever filter was set before, including the one applied from XML.
        setColorFilter(new LightingColorFilter(0, coloredViewColor));
    }

    private void applyColor(Context context, AttributeSet attrs, int[] attributeSet, int coloredViewColorResource) {
        if (coloredViewColorResource != 0) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attributeSet);
            // Falls back to Color.BLACK when the attribute is absent.
            int coloredViewColor = typedArray.getColor(coloredViewColorResource, Color.BLACK);
            setColorFilter(new LightingColorFilter(0, coloredViewColor));
            typedArray.recycle();
        }
    }
}
