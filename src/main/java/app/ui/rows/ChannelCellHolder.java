/*
 * Binds one channel item to a grid cell: the text view gets the two-line name and number, and
 * GuideWidgetController sets the channel's icon on that same view, keyed by legacySourceId. A tap
 * becomes a ChannelSelectedEvent for the channel through createEvent.
 */
package app.ui.rows;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.TelevisionChannel;
import com.mivedex.usatvguide.model.view.VMTelevisionChannelItem;

import app.common.event.ItemEvent;
import app.common.list.GuideItem;
import app.common.list.ItemViewHolder;
import app.databinding.CenterColoredBindingBase;
import app.events.ChannelSelectedEvent;
import app.guide.widget.GuideWidgetController;

/**
 * Grid cell for one channel: its icon above the name and number; tapping it opens the channel's
 * schedule.
 */
public class ChannelCellHolder extends ItemViewHolder {
    public CenterColoredBindingBase binding;

    public ChannelCellHolder(ViewGroup parent) {
        super(parent, R.layout.view_television_channel_cell, true);
        // The layout must be bound to CenterColoredBindingBase, or the cast fails when the holder
        // is built.
        binding = (CenterColoredBindingBase) DataBindingUtil.bind(view);
    }

    @Override
    public void bind(GuideItem itemInList) {
        super.bind(itemInList);
        // The cast requires the adapter to hand this holder only VMTelevisionChannelItem items;
        // createEvent relies on the same cast.
        TelevisionChannel channel = ((VMTelevisionChannelItem) getItem()).televisionChannel;
        binding.centerTextView.setText(channel.getChannelNameAndNumber2Line());
        GuideWidgetController.getShared().setChannelIcon(channel.legacySourceId, binding.centerTextView);
    }

    @Override
    public ItemEvent createEvent() {
        return ChannelSelectedEvent.create(((VMTelevisionChannelItem) getItem()).televisionChannel);
    }
}
