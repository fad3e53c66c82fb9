package com.lanmefen.androidbaselibrary.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.core.Styleable;
import app.common.core.util.DimensionUtils;
import app.common.core.util.DrawableUtils;

/**
 * A text view that centers its compound drawable together with the text,
 * with optional tint and drawable size.
 */
public class CenterColoredSizedDrawableTextView extends AppCompatTextView {

    /**
     * The Drawable position.
     */
    public enum DrawablePosition {
        /**
         * NONE means there is no compound drawable, so onLayout adds no centering padding.
         */
        NONE,
        LEFT,
        RIGHT,
        TOP,
        BOTTOM}

    /**
     * Gap between the drawable and the text, in pixels.
     */
    public int centerDrawableMargin;
    public DrawablePosition drawablePosition;
    /**
     * Drawable extent along the centering axis: width for LEFT or RIGHT, height for TOP or BOTTOM.
     */
    public int drawableSize;
    /**
     * A value of 1 means no tint; a real color equal to 1 cannot be used as a tint.
     */
    public int coloredViewColor = 1;
    /**
     * A value of 0 means the drawable keeps its intrinsic width.
     */
    public int drawableWidth = 0;
    public int drawableHeight = 0;
    /**
     * Text measured without a width limit, used only to work out the centering padding.
     */
    public StaticLayout textLayout;

    /**
     * Instantiates a new Centered drawable text view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CenterColoredSizedDrawableTextView(Context context, AttributeSet attrs) {
        // Using the platform textViewStyle as the default style keeps normal TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Read attributes.
     *
     * @param attrs the attrs
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.CenterColoredSizedDrawableTextView);
        try {
            // Width is applied before height, so a drawable scaled to the width is then rescaled
            // to the height when both are set.
            setDrawableWidth(typedArray.getDimensionPixelSize(Styleable.CenterColoredSizedDrawableTextView_drawableWidth, 0));
            setDrawableHeight(typedArray.getDimensionPixelSize(Styleable.CenterColoredSizedDrawableTextView_drawableHeight, 0));

            // 8192 marks a missing margin attribute
            int defaultMargin = typedArray.getDimensionPixelSize(Styleable.CenterColoredSizedDrawableTextView_centerDrawableMargin, 8192);
            // With no margin attribute, the margin falls back to 12 dp, converted to pixels.
            setCenterDrawableMargin(defaultMargin == 8192 ? DimensionUtils.dpToPx(12) : defaultMargin);

            setColoredViewColor(typedArray.getColor(Styleable.CenterColoredSizedDrawableTextView_coloredViewColor, 1));
        } catch (Exception ex) {
            // A bad attribute is only logged, and any setters that were not reached keep their
            // defaults.
            ex.printStackTrace();
        } finally {
            // The TypedArray is recycled on every path, including after an exception.
            typedArray.recycle();
        }
    }

    /**
     * Resize to height.
     *
     * @param drawable the drawable
     * @return the drawable
     */
    public final Drawable resizeToHeight(Drawable drawable) {
        Drawable resultDrawable;

        // With a height of 0 the drawable keeps its intrinsic size but still gets bounds, which
        // setCompoundDrawables requires.
        if (drawable != null && drawableHeight != 0) {
            resultDrawable = DrawableUtils.scaleToHeight(getContext(), drawable, drawableHeight);
            // Bounds come from the scaled drawable's intrinsic size; without bounds it would not
            // be drawn.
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
     * Resize to width.
     *
     * @param drawable the drawable
     * @return the drawable
     */
    public final Drawable resizeToWidth(Drawable drawable) {
        Drawable resultDrawable;

        if (drawable != null && drawableWidth != 0) {
            // The scaled copy replaces the input; the caller's drawable is not resized in place.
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
     * Create layout.
     *
     * @param paint    the paint
     * @param text     the text
     * @param maxWidth the max width
     */
    public final void createLayout(TextPaint paint, String text, Integer maxWidth) {
        int useWidth;

        // A null or non-positive width means no limit, so the text stays on one line unless it has
        // explicit breaks.
        if (maxWidth != null && maxWidth > 0)
            useWidth = maxWidth;
        else
            useWidth = Integer.MAX_VALUE;

        // Line spacing multiplier 1 with extra 0 and includepad false, so the height is the bare
        // line height.
        textLayout = new StaticLayout(text, paint,
                useWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
    }

    public final void applyCompoundDrawables(Drawable left, Drawable up, Drawable right, Drawable
            down) {
        super.setCompoundDrawables(left, up, right, down);
        // The centering size follows the drawables actually applied, so scaled sizes are used.
        if (left != null)
            drawableSize = left.getBounds().width();
        else if (right != null)
            drawableSize = right.getBounds().width();
        else if (up != null)
            drawableSize = up.getBounds().height();
        else if (down != null)
            drawableSize = down.getBounds().height();
        // Replaced drawables lose their filter, so the current tint is applied again here.
        setColoredViewColor(coloredViewColor);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        TextPaint paint = getPaint();
        String fullTextString = getText().toString();

        // Rebuild the text layout without a width limit
        createLayout(paint, fullTextString, null);

        int computedPadding = 0;

        // drawablePosition is set only by the setCompoundDrawables overrides; if it is still null,
        // this switch throws.
        switch (drawablePosition) {
            case LEFT:
            case RIGHT:
                // The layout has no width limit, so the text's own width is measured.
                int textLayoutWidth = (int) Math.ceil(Layout.getDesiredWidth(fullTextString, paint));

                // Example: width 300, drawable 24, margin 12, text 120 gives padding (300 - 156) /
                // 2 = 72.
                int combinedWidth = fullTextString.isEmpty() ? drawableSize
                        : drawableSize + centerDrawableMargin + textLayoutWidth;
                // The padding can be negative when the content is wider than the view.
                computedPadding = (getWidth() - combinedWidth) / 2;
                break;
            case TOP:
            case BOTTOM:
                int textLayoutHeight = textLayout.getHeight();

                // With no text only the drawable is centered, so no margin is counted.
                int combinedHeight = fullTextString.isEmpty() ? drawableSize
                        : drawableSize + centerDrawableMargin + textLayoutHeight;
                computedPadding = (getHeight() - combinedHeight) / 2;
                break;
            default:
                break;
        }

        // The margin is dropped for empty text so a lone drawable sits exactly centered.
        if (!fullTextString.isEmpty()) {
            setCompoundDrawablePadding(centerDrawableMargin);
        } else {
            setCompoundDrawablePadding(0);
        }

        switch (drawablePosition) {
            case LEFT:
                // The start-side padding pushes the drawable and text toward the middle; the
                // opposite padding is zeroed.
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                setPadding(computedPadding, getPaddingTop(), 0, getPaddingBottom());
                break;
            case RIGHT:
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                setPadding(0, getPaddingTop(), computedPadding, getPaddingBottom());
                break;
            case TOP:
                setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                setPadding(getPaddingLeft(), computedPadding, getPaddingRight(), 0);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                setPadding(getPaddingLeft(), 0, getPaddingRight(), computedPadding);
                break;
            default:
                // With no drawable, the existing padding is applied again unchanged.
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    /**
     * Set the margin (in pixels) between the placed Drawable and the text.
     *
     * @param centerDrawableMargin margin in pixels
     */
    public void setCenterDrawableMargin(int centerDrawableMargin) {
        this.centerDrawableMargin = centerDrawableMargin;
        // The margin feeds the padding worked out in onLayout, so a new layout pass is needed.
        requestLayout();
    }

    /**
     * Apply color filter to text view compound drawables
     *
     * @param color filtered color
     */
    public void setColoredViewColor(int color) {
        coloredViewColor = color;

        // The value 1 works as a "clear the tint" flag.
        if (color != 1) {
            for (Drawable drawable : getCompoundDrawables()) {
                if (drawable != null) {
                    // mutate() keeps the filter off other users of the same drawable constant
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
     * Sets drawable.
     *
     * @param left   the left
     * @param top    the top
     * @param right  the right
     * @param bottom the bottom
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The first non-null drawable in the order left, right, top, bottom sets the position;
        // only one side is centered.
        if (left != null)
            drawablePosition = DrawablePosition.LEFT;
        else if (right != null)
            drawablePosition = DrawablePosition.RIGHT;
        else if (top != null)
            drawablePosition = DrawablePosition.TOP;
        else if (bottom != null)
            drawablePosition = DrawablePosition.BOTTOM;
        else
            drawablePosition = DrawablePosition.NONE;

        // Width scaling runs before height scaling; when both are set, the height wins.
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

        // drawableSize is updated from the applied drawables in applyCompoundDrawables.
        applyCompoundDrawables(left, top, right, bottom);
    }

    /**
     * Sets drawables relative to text (not resources).<br/>
     * Any argument may be {@code null}.
     *
     * @param left   left-aligned drawable
     * @param top    up-aligned drawable
     * @param right  right-aligned drawable
     * @param bottom down-aligned drawable
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable
            right, Drawable bottom) {
        // The super call goes through the overridden setCompoundDrawables, which resizes, tints
        // and sets the position.
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

        // That call also set drawableSize from the applied, possibly scaled, drawables.
        requestLayout();
    }

    /**
     * Set the height of a Drawable inside the control.
     *
     * @param height Height in pixels
     */
    public void setDrawableHeight(int height) {
        drawableHeight = height;

        // A height of 0 leaves the current drawables as they are instead of restoring them.
        if (drawableHeight != 0) {
            Drawable[] drawables = getCompoundDrawables();

            // The indices 0 to 3 are left, top, right and bottom, as returned by
            // getCompoundDrawables.
            applyCompoundDrawables(
                    resizeToHeight(drawables[0]),
                    resizeToHeight(drawables[1]),
                    resizeToHeight(drawables[2]),
                    resizeToHeight(drawables[3])
            );
        }
    }

    /**
     * Set the width of a Drawable inside the control.
     *
     * @param width Width in pixels
     */
    public void setDrawableWidth(int width) {
        drawableWidth = width;

        // Setting the width back to 0 does not undo an earlier resize.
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
     * Instantiates a new Centered drawable text view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public CenterColoredSizedDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This runs after super, so the drawables set from XML already exist when they are resized
        // and tinted.
        readAttributes(attrs);
    }
}
