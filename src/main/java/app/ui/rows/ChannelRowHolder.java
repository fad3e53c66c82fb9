/*
 * Shows one television channel as a row with its name and number, a logo, and a checkbox. The
 * checkbox adds the channel to or removes it from the displayed set in the app settings. Logos
 * come from one shared icon sheet: bind loads the sheet's URL through Glide into logoTarget. When
 * the bitmap arrives, the target crops a 30 by 20 piece at the channel's coordinates and sets it
 * as the text's left drawable. Channels without a sheet URL or an icon entry get a generic TV
 * icon. The static accessors let the anonymous target reach the holder's fields.
 */
package app.ui.rows;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.domain.ChannelIcon;
import com.mivedex.usatvguide.model.domain.ChannelIcons;
import com.mivedex.usatvguide.model.view.VMTelevisionChannelItem;

import app.common.event.ItemEvent;
import app.common.list.GuideItem;
import app.common.list.ItemViewHolder;
import app.databinding.ChannelCheckBindingBase;
import app.events.ChannelSelectedEvent;
import app.guide.widget.AppDataStore;
import app.imageload.fragment.FragmentRequestBuilder;
import app.imageload.fragment.FragmentRequests;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ChannelRowHolder extends ItemViewHolder {
    public ChannelCheckBindingBase binding;
    /**
     * One target per holder, reused on every bind; Glide clears a target's earlier request when a
     * new load goes into it, so only the latest load for the row completes.
     */
    public SimpleTarget<Bitmap> logoTarget;
    public Bitmap logo;


    public ChannelRowHolder(ViewGroup parent) {
        super(parent, R.layout.view_checkable_television_channel_row, true);
        binding = (ChannelCheckBindingBase) DataBindingUtil.bind(view);

        final Resources resources = view.getResources();

        logoTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Coordinates are looked up when the sheet arrives, from the item bound at that
                // moment rather than the one bound when the load began.
                int[] coords = ChannelRowHolder.iconCoordinatesOf(ChannelRowHolder.this);
                // An empty array means the current item has no icon entry, and the row is left as
                // it is.
                if (coords.length == 2) {
                    try {
                        // Cut the channel's 30x20 logo out of the shared icon sheet
                        ChannelRowHolder.setLogoOf(ChannelRowHolder.this, Bitmap.createBitmap(resource, coords[0], coords[1], 30, 20));
                        ChannelRowHolder.bindingOf(ChannelRowHolder.this).channelText.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(resources, ChannelRowHolder.logoOf(ChannelRowHolder.this)), null, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public static int[] iconCoordinatesOf(ChannelRowHolder channelRowHolder) {
        return channelRowHolder.findIconCoordinates();
    }

    public static Bitmap logoOf(ChannelRowHolder channelRowHolder) {
        return channelRowHolder.logo;
    }

    public static Bitmap setLogoOf(ChannelRowHolder channelRowHolder, Bitmap bitmap) {
        channelRowHolder.logo = bitmap;
        return bitmap;
    }

    public static ChannelCheckBindingBase bindingOf(ChannelRowHolder channelRowHolder) {
        return channelRowHolder.binding;
    }

    @Override
    public void bind(GuideItem itemInList) {
        super.bind(itemInList);
        final Context context = view.getContext();
        final VMTelevisionChannelItem channelItem = (VMTelevisionChannelItem) getItem();
        binding.channelText.setText(channelItem.televisionChannel.getChannelNameAndNumber());
        ChannelIcons channelIcons = AppDataStore.getInstance().getChannelIcons();
        // Icons are keyed by legacySourceId, not by channel number.
        ChannelIcon channelIcon = channelIcons.iconMap.get(channelItem.televisionChannel.legacySourceId);
        if (channelIcons.imageUrl == null || channelIcon == null) {
            binding.channelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tv_black_16dp, 0, 0, 0);
        } else {
            FragmentRequestBuilder<Bitmap> load = FragmentRequests.getRequestManager(context.getApplicationContext()).asBitmap().load(channelIcons.imageUrl);
            // DiskCacheStrategy.ALL keeps the downloaded sheet on disk, so later rows load the
            // same URL from the cache instead of the network.
            load.diskCacheStrategy(DiskCacheStrategy.ALL);
            load.into(logoTarget);
        }
        // Clearing the listener before setChecked stops a recycled row's previous listener from
        // firing and writing another channel's setting.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(channelItem.televisionChannel.shiDisplayed());
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AppSetting appSetting = AppDataStore.getInstance().getAppSetting();
                if (isChecked) {
                    appSetting.addDisplayedChannel(channelItem.televisionChannel.number);
                } else {
                    appSetting.removeDisplayedChannel(channelItem.televisionChannel.number);
                    // Hiding a channel also drops it from favorites, while checking it again does
                    // not restore the favorite.
                    appSetting.removeFavoriteChannel(channelItem.televisionChannel.number);
                }
                // Each toggle saves the whole settings object straight away.
                AppDataStore.getInstance().saveAppSetting(appSetting);
            }
        });
    }

    @Override
    public ItemEvent createEvent() {
        return ChannelSelectedEvent.create(((VMTelevisionChannelItem) getItem()).televisionChannel);
    }

    public final int[] findIconCoordinates() {
        VMTelevisionChannelItem channelItem = (VMTelevisionChannelItem) getItem();
        ChannelIcon channelIcon = AppDataStore.getInstance().getChannelIcons().iconMap.get(channelItem.televisionChannel.legacySourceId);
        // Returns {x, y}, the logo's top-left corner in the sheet, or an empty array when the
        // channel has no icon.
        return channelIcon != null ? new int[]{channelIcon.x, channelIcon.y} : new int[0];
    }
}
