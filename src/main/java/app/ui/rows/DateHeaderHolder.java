/*
 * Renders a date header row labelled as today, as tomorrow or by weekday, each with the long date
 * form. Header rows produce no item event.
 */
package app.ui.rows;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.view.DateInListItem;

import app.common.event.ItemEvent;
import app.common.list.GuideItem;
import app.common.list.ItemViewHolder;
import app.databinding.TextBindingBase;
import app.util.DateFormatter;

import org.threeten.bp.LocalDate;

public class DateHeaderHolder extends ItemViewHolder {
    /**
     * A field initializer runs after the super constructor, so view is already inflated when the
     * binding is made.
     */
    public TextBindingBase binding = (TextBindingBase) DataBindingUtil.bind(view);

    public DateHeaderHolder(ViewGroup parent) {
        super(parent, R.layout.view_date_in_list, false);
    }

    @Override
    public void bind(GuideItem itemInList) {
        super.bind(itemInList);
        Context context = view.getContext();
        DateInListItem dateItem = (DateInListItem) getItem();
        // Compared with LocalDate.now() on each bind: if today is the 10th, a header for the 11th
        // reads as tomorrow, and the labels shift after midnight once the row is bound again.
        if (dateItem.localDate.isEqual(LocalDate.now())) {
            binding.textView.setText(context.getString(R.string.today_with_date_one_line, DateFormatter.getInstance().formatLocalDateLong(dateItem.localDate)));
        } else if (dateItem.localDate.isEqual(LocalDate.now().plusDays(1L))) {
            binding.textView.setText(context.getString(R.string.tomorrow_with_date_one_line, DateFormatter.getInstance().formatLocalDateLong(dateItem.localDate)));
        } else {
            // The weekday string takes two arguments, the formatLocalDate output and the
            // formatLocalDateLong output.
            binding.textView.setText(context.getString(R.string.weekday_with_date_one_line, DateFormatter.getInstance().formatLocalDate(dateItem.localDate), DateFormatter.getInstance().formatLocalDateLong(dateItem.localDate)));
        }
    }

    @Override
    public ItemEvent createEvent() {
        return null;
    }
}
