/*
 * Builds one grid cell for an event: a 1dp divider, a category colour strip when highlighting is
 * enabled for the event's category, and the title with an alarm icon below it when the event has a
 * reminder. A click stores the cell's channel and event as the application's selection and asks
 * the main activity to show dialog 3.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProgramUnitView extends LinearLayout implements View.OnClickListener {

	Event event;
	Channel channel;

	public ProgramUnitView(Context pContext, String title, Event pEvent,
			Channel pChannel) {
		super(pContext);
		event = pEvent;
		channel = pChannel;
		View theDivider = new View(pContext);
		theDivider.setBackgroundColor(MainApplication.mDividerColor);
		LayoutParams layoutParams = new LayoutParams(
				MainApplication.m1dptopx, LayoutParams.MATCH_PARENT);
		theDivider.setLayoutParams(layoutParams);
		addView(theDivider);
		// event.category indexes both HIGHLIGHT_ENABLED and HIGHLIGHT_COLORS, so it must lie
		// within their bounds.
		if (CategoryColors.HIGHLIGHT_ENABLED[event.category]) {
			View theCategoryIndicator = new View(pContext);
			theCategoryIndicator
					.setBackgroundColor(CategoryColors.HIGHLIGHT_COLORS[event.category]);
			LayoutParams layoutParams_ = new LayoutParams(
					MainApplication.mCategoryIndicatorWidth,
					LayoutParams.MATCH_PARENT);
			theCategoryIndicator.setLayoutParams(layoutParams_);
			addView(theCategoryIndicator);
		}
		TextView theProgramTitle = new TextView(pContext);
		theProgramTitle
				.setTextAppearance(pContext, R.style.ProgramTitleInGridCell);
		// The fourth argument is the bottom drawable, so the icon sits under the title and
		// reflects reminderId at construction time.
		theProgramTitle
				.setCompoundDrawablesWithIntrinsicBounds(
						0,
						0,
						0,
						event.reminderId > 0 ? R.drawable.alarm24
								: 0);
		theProgramTitle.setText(title);
		LayoutParams layoutParams_ = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		theProgramTitle
				.setLayoutParams(layoutParams_);
		addView(theProgramTitle);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View pView) {
		// These static fields are what ProgramInfoView reads as the selected event.
		MainApplication.selectedChannel = channel;
		MainApplication.selectedEvent = event;
		MainApplication.mMainActivity
				.showDialog(3);
	}

}
