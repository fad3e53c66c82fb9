/*
 * Re-exports the R.styleable attribute arrays and indices of two custom text views, so their code
 * can read XML attributes through this one class.
 */
package app.common.core;

import com.mivedex.usatvguide.R;

/**
 * Attribute arrays and indices of the custom text views' declare-styleables.
 */
public final class Styleable {
    /**
     * Pass this array to obtainStyledAttributes and read values with the four index constants that
     * follow; each index is valid only for the array it belongs to.
     */
    public static final int[] CenterColoredSizedDrawableTextView = R.styleable.CenterColoredSizedDrawableTextView;
    public static final int CenterColoredSizedDrawableTextView_drawableWidth = R.styleable.CenterColoredSizedDrawableTextView_drawableWidth;
    public static final int CenterColoredSizedDrawableTextView_drawableHeight = R.styleable.CenterColoredSizedDrawableTextView_drawableHeight;
    public static final int CenterColoredSizedDrawableTextView_centerDrawableMargin = R.styleable.CenterColoredSizedDrawableTextView_centerDrawableMargin;
    public static final int CenterColoredSizedDrawableTextView_coloredViewColor = R.styleable.CenterColoredSizedDrawableTextView_coloredViewColor;

    /**
     * A separate array: indices from the CenterColoredSizedDrawableTextView group must not be used
     * with it, even for attributes of the same name.
     */
    public static final int[] ColoredSizedDrawableTextView = R.styleable.ColoredSizedDrawableTextView;
    public static final int ColoredSizedDrawableTextView_coloredViewColor = R.styleable.ColoredSizedDrawableTextView_coloredViewColor;
    public static final int ColoredSizedDrawableTextView_drawableWidth = R.styleable.ColoredSizedDrawableTextView_drawableWidth;
    public static final int ColoredSizedDrawableTextView_drawableHeight = R.styleable.ColoredSizedDrawableTextView_drawableHeight;

    private Styleable() {
    }
}
