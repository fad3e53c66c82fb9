/*
 * Shows the time part of a TimeInGridItem through DateFormatter and turns a tap into a
 * ProgramSelectedEvent carrying the full localDateTime, so the listener gets the day as well as
 * the time shown.
 */
package app.ui.rows;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.view.TimeInGridItem;

import app.common.event.ItemEvent;
import app.common.list.GuideItem;
import app.common.list.ItemViewHolder;
import app.databinding.ValueBaseBinding;
import app.events.ProgramSelectedEvent;
import app.util.DateFormatter;

/**
 * Start-time cell of the time selector; tapping it asks the grid to jump to that time.
 */
public class TimeCellHolder extends ItemViewHolder {
    public ValueBaseBinding binding;

    public TimeCellHolder(ViewGroup parent) {
        super(parent, R.layout.view_time_in_grid, true);
        binding = (ValueBaseBinding) DataBindingUtil.bind(view);
    }

    @Override
    public void bind(GuideItem itemInList) {
        super.bind(itemInList);
        TimeInGridItem timeItem = (TimeInGridItem) getItem();
        // Only the time is displayed, so items on different days with the same start look alike.
        binding.textView.setText(DateFormatter.getInstance().formatLocalDateTimeTime(timeItem.localDateTime));
    }

    @Override
    public ItemEvent createEvent() {
        return ProgramSelectedEvent.create(((TimeInGridItem) getItem()).localDateTime);
    }
}
