/*
 * Shows the settings rows for provider, calendar, orientation, displayed channel count and app
 * version. Values come from AppDataStore, GuideWidgetController and PermissionManager. Each event
 * handler rebuilds only the row its event affects; for example, the SettingsResetEvent posted when
 * the channel selection sheet closes refreshes the channel count. Most row taps post an event for
 * other subscribers on the EventBus, and the calendar row opens the system app settings when
 * calendar permission is missing.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProviderDetailsBindingBase;
import app.events.CalendarSetEvent;
import app.events.ClearCacheEvent;
import app.events.OrientationChangedEvent;
import app.events.SettingsResetEvent;
import app.events.SyncErrorEvent;
import app.events.SyncFinishedEvent;
import app.events.SyncStartedEvent;
import app.guide.widget.AppDataStore;
import app.guide.widget.GuideWidgetController;
import app.imageload.fragment.RequestManager;
import app.util.CalendarManager;
import app.util.PermissionManager;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.domain.TelevisionProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * General application settings.
 */
public class SettingsFragment extends RequestManager {
    // Constants

    public static final String TAG = SettingsFragment.class.getSimpleName();

    // Instance fields
    public ProviderDetailsBindingBase binding;

    // Constructors

    public SettingsFragment() {
        TAG.hashCode();
    }

    // Accessors

    @Override
    public String getTitle() {
        return getString(R.string.settings);
    }

    // Lifecycle handlers

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        restoreState(getArguments());
    }

    /**
     * Every row is refreshed on each onResume call, so changes made on other screens show up when
     * the user returns.
     */
    @Override public void onResume() {
        super.onResume();

        updateProviderRow();
        updateCalendarRow();
        updateOrientationRow();
        updateChannelCountRow();
        showAppVersion();
    }

    // Observable handlers

    @Subscribe
    public void onEvent(OrientationChangedEvent event) {
        updateOrientationRow();
    }

    @Subscribe
    public void onEvent(SettingsResetEvent event) {
        // This event is posted when the channel selection sheet is dismissed, so the count
        // reflects the new selection.
        updateChannelCountRow();
    }

    @Subscribe
    public void onEvent(CalendarSetEvent event) {
        updateCalendarRow();
    }

    // helpers

    public final void bindViews(View anchor) {
        binding = (ProviderDetailsBindingBase) DataBindingUtil.bind(anchor);
    }

    public final void restoreState(Bundle bundle) {}

    public final void updateProviderRow() {
        // update provider text
        AppSetting setting = AppDataStore.getInstance().getAppSetting();
        TelevisionProvider provider = setting.televisionProvider;
        // Without a provider, the row asks the user to choose one. Otherwise it shows the zipcode
        // together with the provider name.
        if (provider != null) {
            binding.providerText.setText(getString(
                    R.string.zipcode_provider,
                    setting.zipcode,
                    provider.name));
        } else {
            binding.providerText.setText(R.string.please_choose_provider);
        }

        // setup click listener
        binding.providerRow.setOnClickListener(v -> EventBus.getDefault().post(new SyncFinishedEvent()));
    }

    public final void updateCalendarRow() {
        // Both read and write calendar permission are required. Without either, the row only
        // offers the app settings screen and returns before ensureTargetCalendar, so no calendar
        // is looked up.
        if (!PermissionManager.getInstance().hasWriteCalendarPermission() ||
                !PermissionManager.getInstance().hasReadCalendarPermission()) {
            // calendar permissions are missing
            binding.calendarText.setText(R.string.need_calendar_permission);
            binding.calendarRow.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionManager.getInstance().openAppSettings();
                        }
                    });
            return;
        }
        GuideWidgetController.getShared().ensureTargetCalendar();
        AppSetting setting = AppDataStore.getInstance().getAppSetting();
        // A negative id means no calendar is chosen. An id that no longer matches any calendar
        // gets the same prompt.
        if (setting.targetCalendarId >= 0) {
            CalendarManager.CalendarInfo calendarInfo =
                    CalendarManager.getInstance().findCalendarById(setting.targetCalendarId);
            if (calendarInfo != null) {
                binding.calendarText.setText(getString(
                        R.string.calendar_name_type,
                        calendarInfo.accountName,
                        calendarInfo.accountType));
            } else {
                binding.calendarText.setText(R.string.please_choose_calendar);
            }
        } else {
            binding.calendarText.setText(R.string.please_choose_calendar);
        }

        // setup click listener
        binding.calendarRow.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping posts a ClearCacheEvent. This listener replaces the app-settings
                        // one set on an earlier refresh that lacked permission.
                        EventBus.getDefault().post(new ClearCacheEvent());
                    }
                });
    }

    public final void updateOrientationRow() {
        // 0 shows Auto, and any other stored value shows Portrait.
        if (AppDataStore.getInstance().getAppSetting().orientation == 0) {
            binding.orientationText.setText(R.string.auto);
        } else {
            binding.orientationText.setText(R.string.portrait);
        }

        // setup click listener
        binding.orientationRow.setOnClickListener(v -> {
            EventBus.getDefault().post(new SyncStartedEvent());
        });
    }

    /**
     * Listeners are set again on every refresh, and setOnClickListener replaces the previous one,
     * so they never pile up. The count is read from the controller each time.
     */
    public final void updateChannelCountRow() {
        // update channel count text
        binding.channelCountText.setText(getString(
                R.string.n_channels_selected,
                GuideWidgetController.getShared().getDisplayedChannelCount()));

        // setup click listener
        binding.channelCountRow.setOnClickListener(v -> {
            EventBus.getDefault().post(new SyncErrorEvent());
        });
    }

    public final void showAppVersion() {
        binding.appVersionText.setText(getString(R.string.app_version, "7.8.0"));
    }
}
