/*
 * Gives RecyclerView items vertical spacing of a fixed pixel height, added below items and
 * optionally above the first and below the last.
 */
package com.mivedex.androidcommonlibrary.uicomponent;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Add an ItemDecoration that apply vertical spaces only for each item. Optionally include space for list top and bottom
 * 
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

	private final int mVerticalSpaceHeight;
	private final boolean includeTop;
	private final boolean includeBottom;

	public VerticalSpaceItemDecoration(int verticalSpaceHeight, boolean includeTop, boolean includeBottom) {

		this.mVerticalSpaceHeight = verticalSpaceHeight;
		this.includeTop = includeTop;
		this.includeBottom = includeBottom;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		// Only adapter position 0 gets top space.
		if (parent.getChildAdapterPosition(view) == 0 && includeTop) {

			outRect.top = mVerticalSpaceHeight;
		}

		// With 3 items and includeBottom false, items 0 and 1 get bottom space and item 2 gets
		// none.
		if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1 || includeBottom) {

			outRect.bottom = mVerticalSpaceHeight;
		}

	}
}
