/*
 * Reserves a right and bottom gap the size of the divider around every cell in getItemOffsets,
 * then paints the divider into those gaps in onDraw. Both passes use the same width and height, so
 * the painted lines fill exactly the space the layout left.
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
 * Draws the divider drawable to the right of and below every cell of a grid.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final int width;
    public final int height;

    public GridDividerDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        // A drawable without an intrinsic size (a plain colour) is drawn one pixel thick.
        width = Math.max(1, divider.getIntrinsicWidth());
        height = Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every cell gets the gap, the last column and row included, so the grid also ends with a
        // line on its right and bottom edges.
        outRect.set(0, 0, width, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are added because the decoration gap lies outside the margin box, so the
            // lines start where the margins end.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;

            // below the cell, across the corner
            divider.setBounds(left, bottom, right + width, bottom + height);
            // The bottom strip runs width pixels past the cell's right edge to fill the corner
            // where both lines meet; e.g. a cell spanning 0 to 100 with a 2-pixel divider gets a
            // bottom line from 0 to 102.
            divider.draw(canvas);
            // right of the cell
            divider.setBounds(right, top, right + width, bottom);
            divider.draw(canvas);
        }
    }
}
