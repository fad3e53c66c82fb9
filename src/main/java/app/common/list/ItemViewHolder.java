/*
 * Inflates a row layout, keeps the item last bound, and, when clickable, posts on the default
 * EventBus the event that createEvent builds at tap time. Because createEvent runs on each click
 * rather than at bind, a recycled holder posts for its current item.
 */
package app.common.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.event.ItemEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Holder inflating its row layout into the list; when clickable, a tap posts the row's event on the
 * bus (rows without an event return null and post nothing).
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    /**
     * Null until bind is first called.
     */
    private GuideItem item;

    public ItemViewHolder(ViewGroup parent, int layoutRes, boolean clickable) {
        // attachToRoot is false because RecyclerView attaches holder views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        view = itemView;
        if (clickable) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemEvent event = createEvent();
                    if (event != null) {
                        EventBus.getDefault().post(event);
                    }
                }
            });
        }
    }

    public void bind(GuideItem item) {
        this.item = item;
    }

    public GuideItem getItem() {
        return item;
    }

    public abstract ItemEvent createEvent();
}
