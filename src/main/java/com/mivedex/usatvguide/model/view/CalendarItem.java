/*
 * Wraps a system calendar entry as a row for a guide list. The row is drawn with the calendar row
 * layout and sorted by the wrapped calendar's own comparison.
 */
package com.mivedex.usatvguide.model.view;

import com.mivedex.usatvguide.R;

import app.common.list.GuideItem;
import app.util.CalendarManager;

import java.io.Serializable;

public class CalendarItem implements GuideItem<CalendarItem>, Serializable {

	public CalendarManager.CalendarInfo systemCalendar;

	public static CalendarItem create(CalendarManager.CalendarInfo calendarInfo) {

		CalendarItem regionItem = new CalendarItem();

		regionItem.systemCalendar = calendarInfo;

		return regionItem;
	}

	@Override
	public int compareTo(CalendarItem other) {

		// Both items must have systemCalendar set; a null one throws here.
		return systemCalendar.compareTo(other.systemCalendar);
	}

	@Override
	public int getViewType() {
		return R.layout.view_calendar_row;
	}
}
