package com.lanmefen.androidbaselibrary.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.core.Styleable;
import app.common.core.util.DrawableUtils;

/**
 * A custom TextView that supports applying a colored tint and
 * custom sizing to its compound drawables (left, top, right, bottom).
 */
public class ColoredSizedDrawableTextView extends AppCompatTextView {

    /**
     * 1 is the "no tint" value; a color equal to 1 can never be applied as a tint.
     */
    public int coloredViewColor = 1; // Default: no tint

    public int drawableWidth = 0;
    public int drawableHeight = 0;

    /**
     * Constructor with only a context and attribute set.
     *
     * @param context Context.
     * @param attrs   Attributes.
     */
    public ColoredSizedDrawableTextView(Context context, AttributeSet attrs) {
        // A defStyle of 0 means no default TextView style attribute is applied.
        this(context, attrs, 0);
    }

    /**
     * Reads custom attributes from XML.
     *
     * @param context      Context.
     * @param attrs        Attributes set.
     * @param attrStyleable Array of custom attribute IDs.
     * @param idColor      Index of color attribute.
     * @param idWidth      Index of drawable width attribute.
     * @param idHeight     Index of drawable height attribute.
     */
    public final void readAttributes(Context context, AttributeSet attrs, int[] attrStyleable,
                                int idColor, int idWidth, int idHeight) {
        // The theme's obtainStyledAttributes is used, with no default style attribute and no
        // default style resource.
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, attrStyleable, 0, 0);

        try {
            // Width is applied before height, so height scaling wins when both are set.
            setDrawableWidth(typedArray.getDimensionPixelSize(idWidth, 0));
            setDrawableHeight(typedArray.getDimensionPixelSize(idHeight, 0));
            setColoredViewColor(typedArray.getColor(idColor, 1));
        } catch (Exception ex) {
            // A failure is only logged, and the setters not yet reached keep their defaults.
            ex.printStackTrace();
        } finally {
            // The TypedArray is recycled on every path.
            typedArray.recycle();
        }
    }

    /**
     * Resize the given drawable to match the configured height.
     *
     * @param drawable Drawable to resize.
     * @return Resized drawable or null.
     */
    public final Drawable resizeToHeight(Drawable drawable) {
        Drawable resultDrawable;

        // With a height of 0 the intrinsic size is kept, but bounds are still set so the drawable
        // draws.
        if (drawable != null && drawableHeight != 0) {
            resultDrawable = DrawableUtils.scaleToHeight(getContext(), drawable, drawableHeight);
            // A scaled drawable needs explicit bounds before it is passed to setCompoundDrawables.
            resultDrawable.setBounds(0, 0, resultDrawable.getIntrinsicWidth(), resultDrawable.getIntrinsicHeight());
            return resultDrawable;
        }

        if (drawable == null) {
            return null;
        }

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * Resize the given drawable to match the configured width.
     *
     * @param drawable Drawable to resize.
     * @return Resized drawable or null.
     */
    public final Drawable resizeToWidth(Drawable drawable) {
        Drawable resultDrawable;

        // With a width of 0 no scaling is done; null input returns null.
        if (drawable != null && drawableWidth != 0) {
            resultDrawable = DrawableUtils.scaleToWidth(getContext(), drawable, drawableWidth);
            resultDrawable.setBounds(0, 0, resultDrawable.getIntrinsicWidth(), resultDrawable.getIntrinsicHeight());
            return resultDrawable;
        }

        if (drawable == null) {
            return null;
        }

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * Applies resized drawables to the TextView.
     *
     * @param left   Left drawable.
     * @param top    Top drawable.
     * @param right  Right drawable.
     * @param bottom Bottom drawable.
     */
    public void applyCompoundDrawables(Drawable left,
                                       Drawable top,
                                       Drawable right,
                                       Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // The current tint is applied again, because newly set drawables have no filter.
        setColoredViewColor(coloredViewColor);
    }

    /**
     * Applies color filter to the compound drawables.
     *
     * @param color Tint color.
     */
    public void setColoredViewColor(int color) {
        coloredViewColor = color;

        if (color != 1) {
            for (Drawable drawable : getCompoundDrawables()) {
                if (drawable != null) {
                    // mutate() isolates the filter from other views that share the same drawable
                    // state.
                    drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            }
        } else {
            for (Drawable drawable : getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
            }
        }
    }

    /**
     * Sets drawables relative to the text, resized and tinted as configured.<br>
     * Arguments may be null.
     *
     * @param left   Left-aligned drawable.
     * @param top    Top-aligned drawable.
     * @param right  Right-aligned drawable.
     * @param bottom Bottom-aligned drawable.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Width scaling runs first and height scaling second, so the height determines the final
        // size when both are set.
        if (drawableWidth != 0) {
            left = resizeToWidth(left);
            top = resizeToWidth(top);
            right = resizeToWidth(right);
            bottom = resizeToWidth(bottom);
        }

        if (drawableHeight != 0) {
            left = resizeToHeight(left);
            top = resizeToHeight(top);
            right = resizeToHeight(right);
            bottom = resizeToHeight(bottom);
        }

        // This calls the parent's version directly, which avoids recursing into this override.
        super.setCompoundDrawables(left, top, right, bottom);
        setColoredViewColor(coloredViewColor);
    }

    /**
     * Sets the height of the drawables in pixels and reapplies drawables.
     *
     * @param height Height in pixels.
     */
    public void setDrawableHeight(int height) {
        drawableHeight = height;
        // Resetting the height to 0 does not restore drawables that were already resized.
        if (drawableHeight != 0) {
            Drawable[] drawables = getCompoundDrawables();
            applyCompoundDrawables(
                    resizeToHeight(drawables[0]),
                    resizeToHeight(drawables[1]),
                    resizeToHeight(drawables[2]),
                    resizeToHeight(drawables[3])
            );
        }
    }

    /**
     * Sets the width of the drawables in pixels and reapplies drawables.
     *
     * @param width Width in pixels.
     */
    public void setDrawableWidth(int width) {
        drawableWidth = width;
        // Resetting the width to 0 does not restore drawables that were already resized.
        if (drawableWidth != 0) {
            Drawable[] drawables = getCompoundDrawables();
            applyCompoundDrawables(
                    resizeToWidth(drawables[0]),
                    resizeToWidth(drawables[1]),
                    resizeToWidth(drawables[2]),
                    resizeToWidth(drawables[3])
            );
        }
    }

    /**
     * Constructor with context, attributes, and default style.
     *
     * @param context  Context.
     * @param attrs    Attributes.
     * @param defStyle Default style.
     */
    public ColoredSizedDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read after super, once the drawables from XML have been set.
        readAttributes(context, attrs, Styleable.ColoredSizedDrawableTextView,
                Styleable.ColoredSizedDrawableTextView_coloredViewColor,
                Styleable.ColoredSizedDrawableTextView_drawableWidth,
                Styleable.ColoredSizedDrawableTextView_drawableHeight);
    }
}
