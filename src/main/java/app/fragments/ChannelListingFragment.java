/*
 * Shows one channel's schedule for the TelevisionChannel passed as the ARG_CHANNEL argument.
 * onCreate reads that channel and makes an empty adapter; onViewCreated binds the layout, fills
 * the header and checkbox, and loads the rows from GuideWidgetController. Ticking the checkbox
 * adds the channel number to the stored AppSetting or removes it, then posts
 * FavoritesChangedEvent.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.GuideItemAdapter;
import app.databinding.ChannelItemBindingBase;
import app.guide.core.event.FavoritesChangedEvent;
import app.guide.widget.AppDataStore;
import app.guide.widget.GuideWidgetController;
import app.imageload.fragment.RequestManager;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.domain.TelevisionChannel;

import org.greenrobot.eventbus.EventBus;

/**
 * One channel's schedule: a date header per listing day followed by that day's programs, under a
 * header with the channel and a favourite checkbox.
 */
public class ChannelListingFragment extends RequestManager {

    public ChannelItemBindingBase binding;
    public GuideItemAdapter adapter;
    /**
     * Set only from the arguments; without ARG_CHANNEL it stays null, and setupHeader then throws
     * on its first use when the view is created.
     */
    public TelevisionChannel channel;

    public ChannelListingFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        final Bundle args = getArguments();
        restoreArguments(args);

        // Created empty before any view exists; setupRecyclerView fills it, so the rows are
        // fetched again each time the view is recreated.
        adapter = new GuideItemAdapter(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channel_listing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    //region Private methods

    public final void bindViews(View view) {
        // View Binding.
        binding = (ChannelItemBindingBase) DataBindingUtil.bind(view);

        // Views.
        setupHeader();
        // Runs after setupHeader; both need binding, which must be assigned first.
        setupRecyclerView();
    }

    public final void restoreArguments(Bundle args) {
        if (args != null) {
            // getSerializable returns a copy of the channel rebuilt from the bundle, so favourite
            // changes go through AppSetting, not through this object.
            channel = (TelevisionChannel) args.getSerializable("ARG_CHANNEL");
        }
    }

    public final void setupHeader() {
        binding.coloredTextView.setText(channel.getChannelNameAndNumber());
        // The icon is looked up by legacySourceId, while favourites below are keyed by channel
        // number.
        GuideWidgetController.getShared().setChannelIcon(channel.legacySourceId, binding.coloredTextView);

        // The listener is set after the state, so showing the state saves nothing.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(channel.shiFavorite());
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateFavorite(isChecked);
            }
        });
    }

    public final void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // setItems copies the rows and refreshes the whole list.
        adapter.setItems(GuideWidgetController.getShared().getChannelRows(channel));
    }

    public final void updateFavorite(boolean favorite) {
        // Favourites live in AppSetting as channel numbers; the whole setting is read here,
        // changed, and saved back whole.
        final AppSetting setting = AppDataStore.getInstance().getAppSetting();
        if (favorite) {
            setting.addFavoriteChannel(channel.number);
        } else {
            setting.removeFavoriteChannel(channel.number);
        }
        AppDataStore.getInstance().saveAppSetting(setting);

        // Favourites drive the widgets and the channel order.
        EventBus.getDefault().post(FavoritesChangedEvent.create());
    }

    //endregion
}
