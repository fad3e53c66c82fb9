/*
 * Displays one system calendar as a row with its account type and account name. A tap on the row
 * becomes a CalendarPickedEvent carrying that calendar.
 */
package app.ui.rows;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.view.CalendarItem;

import app.common.event.ItemEvent;
import app.common.list.GuideItem;
import app.common.list.ItemViewHolder;
import app.databinding.TwoTextBindingBase;
import app.events.CalendarPickedEvent;

public class CalendarRowHolder extends ItemViewHolder {
    public TwoTextBindingBase binding;

    public CalendarRowHolder(ViewGroup parent) {
        super(parent, R.layout.view_calendar_row, true);
        binding = (TwoTextBindingBase) DataBindingUtil.bind(view);
    }

    @Override
    public void bind(GuideItem itemInList) {
        super.bind(itemInList);
        // The item passed to bind must be a CalendarItem, or this cast throws ClassCastException.
        CalendarItem calendarItem = (CalendarItem) getItem();
        binding.accountType.setText(calendarItem.systemCalendar.accountType);
        binding.accountName.setText(calendarItem.systemCalendar.accountName);
    }

    @Override
    public ItemEvent createEvent() {
        // Reads the current item again rather than a cached copy, so the event carries the
        // calendar from the last bind.
        return CalendarPickedEvent.create(((CalendarItem) getItem()).systemCalendar);
    }
}
