/*
 * Gives every row except the last a bottom gap of the divider's height and paints the divider into
 * that gap across the list's padded width. Both methods find rows by adapter position, so they
 * skip the last row and any view without a position.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable between the rows of a vertical list (none after the last row).
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final int height;

    public ListDividerDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        // A drawable without an intrinsic height (a plain colour) is drawn one pixel thick.
        height = Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With one item last is 0 and no row gets a gap; with an empty adapter last is -1 and the
        // check fails for every position.
        int last = state.getItemCount() - 1;
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < last ? height : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Left and right follow the list's padding, so the line spans the content width, not each
        // child's width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int last = state.getItemCount() - 1;
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= last) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps the divider under its row while the row animates; the
            // bottom margin puts it below the margin box, where the offset was reserved.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + height);
            divider.draw(canvas);
        }
    }
}
