/*
 * Shows a list of GuideItem objects in a RecyclerView, with one holder class per row layout.
 * getItemViewType returns each item's layout id, onCreateViewHolder maps that id back to a holder
 * class, and onBindViewHolder hands the item to the holder's bind. The adapter keeps its own copy
 * of the list, so later changes to the caller's list don't show until setItems is called again.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivedex.usatvguide.R;

import app.common.list.GuideItem;
import app.common.list.ItemViewHolder;
import app.ui.rows.CalendarRowHolder;
import app.ui.rows.ChannelCellHolder;
import app.ui.rows.ChannelRowHolder;
import app.ui.rows.DateHeaderHolder;
import app.ui.rows.ProgramCellHolder;
import app.ui.rows.ProgramRowHolder;
import app.ui.rows.ProviderDeviceRowHolder;
import app.ui.rows.TimeCellHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for any list of guide items: the view type of a position is its item's layout id, and
 * each layout id has its own holder.
 */
public class GuideItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Public and swapped for a new list by setItems; code that edits it directly must call a
     * notify method itself, or the RecyclerView shows stale rows.
     */
    public List<GuideItem> items = new ArrayList<>();

    public GuideItemAdapter(List<GuideItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setItems(List<GuideItem> items) {
        // Copies the caller's list into a fresh one; a null argument leaves the adapter empty
        // instead of throwing.
        this.items = new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
        }
        // A full refresh with no diffing: every visible row is rebound and no item animations run.
        notifyDataSetChanged();
    }

    public GuideItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Position of the first item equal to the given one, or -1.
     */
    public int getPosition(GuideItem item) {
        return items.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type; e.g. an item returning
        // R.layout.view_calendar_row is later given a CalendarRowHolder.
        return items.get(position).getViewType();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.view_television_channel_cell) {
            return new ChannelCellHolder(parent);
        } else if (viewType == R.layout.view_television_program_cell) {
            return new ProgramCellHolder(parent);
        } else if (viewType == R.layout.view_time_in_grid) {
            return new TimeCellHolder(parent);
        } else if (viewType == R.layout.view_date_in_list) {
            return new DateHeaderHolder(parent);
        } else if (viewType == R.layout.view_television_program_row) {
            return new ProgramRowHolder(parent);
        } else if (viewType == R.layout.view_checkable_television_channel_row) {
            return new ChannelRowHolder(parent);
        } else if (viewType == R.layout.view_calendar_row) {
            return new CalendarRowHolder(parent);
        } else if (viewType == R.layout.view_television_provider_device_row) {
            return new ProviderDeviceRowHolder(parent);
        }
        // A new item layout needs its own branch above, or the first row of that kind throws here
        // when its holder is created.
        throw new IllegalArgumentException("No holder for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
