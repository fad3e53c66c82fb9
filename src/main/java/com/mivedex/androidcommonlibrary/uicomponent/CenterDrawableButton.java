/*
 * A Button that centers one compound drawable and its text together as a single block.
 * setCompoundDrawablesWithIntrinsicBounds records which side holds the drawable and its size;
 * onLayout measures the text, works out the padding that centers drawable, margin and text along
 * that axis, and pins gravity to that side so the padding alone sets the position. The margin
 * comes from the drawableCenterMargin attribute or defaults to 12 dp.
 */
package com.mivedex.androidcommonlibrary.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;

import com.mivedex.androidcommonlibrary.R;
import com.mivedex.androidcommonlibrary.ui.UIUtil;

public class CenterDrawableButton extends AppCompatButton {
    private static final String TAG = CenterDrawableButton.class.getSimpleName();

    /**
     * Gap in pixels between drawable and text, also applied as the compound drawable padding.
     */
    protected int centerDrawableMargin;
    /**
     * Intrinsic width for a left or right drawable, intrinsic height for a top or bottom one.
     */
    protected int drawableSize;
    protected DrawablePositions drawablePosition;
    Rect bounds = new Rect();

    private enum DrawablePositions { NONE, LEFT, RIGHT, TOP, BOTTOM }

    public CenterDrawableButton(Context context) {
        this(context, null);
    }

    public CenterDrawableButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    public CenterDrawableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    protected void applyAttributes(AttributeSet attrs) {
        if (bounds==null) bounds = new Rect();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CenterDrawableButton);
        // An explicit value of exactly 8192 px is treated the same as an unset attribute.
        int centerDrawableMargin = typedArray.getDimensionPixelSize(R.styleable.CenterDrawableButton_drawableCenterMargin, 8192);
        if (centerDrawableMargin == 8192) { // 8192 marks that drawableCenterMargin was not set
            centerDrawableMargin = UIUtil.convertDpToPx(12);
        }
        setCenterDrawableMargin(centerDrawableMargin);
        typedArray.recycle();
    }

    public void setCenterDrawableMargin(int margin) {
        this.centerDrawableMargin = margin;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Paint textPaint = getPaint();
        String text = getText().toString();
        // getTextBounds gives the tight box around the drawn glyphs of the whole text.
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        int contentPadding = 0;
        switch (drawablePosition) {
            case LEFT:
            case RIGHT:
                int textWidth = bounds.width();
                int contentWidth;
                if (!text.isEmpty()) {
                    contentWidth = drawableSize + centerDrawableMargin + textWidth;
                } else {
                    contentWidth = drawableSize;
                }
                // Example: a 300 px wide button with a 24 px drawable, 12 px margin and 100 px of
                // text has 136 px of content, so 82 px of padding centers it; with empty text only
                // the drawable counts, giving 138.
                contentPadding = (getWidth() - contentWidth) / 2;
                break;
            case TOP:
            case BOTTOM:
                int textHeight = bounds.height();
                int contentHeight;
                if (!text.isEmpty()) {
                    contentHeight = drawableSize + centerDrawableMargin + textHeight;
                } else {
                    contentHeight = drawableSize;
                }
                contentPadding = (getHeight() - contentHeight) / 2;
                break;
        }

        // With no text the margin is dropped, so it does not push the lone drawable off center.
        if (!text.isEmpty()) {
            setCompoundDrawablePadding(centerDrawableMargin);
        } else {
            setCompoundDrawablePadding(0);
        }

        switch (drawablePosition) {
            // Gravity hugs the drawable's side and only that side gets the computed padding, with
            // the opposite side set to 0, so content starts exactly contentPadding from the edge.
            case LEFT:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                setPadding(contentPadding, getPaddingTop(), 0, getPaddingBottom());
                break;
            case RIGHT:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                setPadding(0, getPaddingTop(), contentPadding, getPaddingBottom());
                break;
            case TOP:
                setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                setPadding(getPaddingLeft(), contentPadding, getPaddingRight(), 0);
                break;
            case BOTTOM:
                setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                setPadding(getPaddingLeft(), 0, getPaddingRight(), contentPadding);
                break;
            default:
                // With no drawable the current padding is set back unchanged.
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (left != null) {
            drawableSize = left.getIntrinsicWidth();
            drawablePosition = DrawablePositions.LEFT;
        } else if (right != null) {
            drawableSize = right.getIntrinsicWidth();
            drawablePosition = DrawablePositions.RIGHT;
        } else if (top != null) {
            drawableSize = top.getIntrinsicHeight();
            drawablePosition = DrawablePositions.TOP;
        } else if (bottom != null) {
            drawableSize = bottom.getIntrinsicHeight();
            drawablePosition = DrawablePositions.BOTTOM;
        } else {
            drawablePosition = DrawablePositions.NONE;
        }
        requestLayout();
    }
}
