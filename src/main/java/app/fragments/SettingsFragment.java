package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
        // The settings title from the string resources.
        return I(R.string.settings);
    }

    // Lifecycle handlers

    @Override public View i0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);
        bindViews(view);
    }

    @Override public void e0(Bundle savedInstanceState) {
        super.e0(savedInstanceState);
        i1(false);

        restoreState(o());
    }

    /**
     * Every row is refreshed on each y0 call, so changes made on other screens show up when the
     * user returns.
     */
    @Override public void y0() {
        super.y0();

        updateProviderRow();
        updateCalendarRow();
        updateOrientationRow();
        updateChannelCountRow();
        showAppVersion();
    }

    // Observable handlers

    @m.a.a.l_2
    public void onEvent(OrientationChangedEvent event) {
        updateOrientationRow();
    }

    @m.a.a.l_2
    public void onEvent(SettingsResetEvent event) {
        updateChannelCountRow();
    }

    @m.a.a.l_2
    public void onEvent(CalendarSetEvent event) {
        updateCalendarRow();
    }

    // helpers

    public final void bindViews(View anchor) {
        binding = (ProviderDetailsBindingBase) e.k.e_2.a(anchor);
    }

    public final void restoreState(Bundle bundle) {}

    public final void updateProviderRow() {
        // update provider text
        AppSetting setting = AppDataStore.getInstance().getSetting();
        TelevisionProvider provider = setting.televisionProvider;
        if (provider != null) {
            binding.providerText.setText(J(
                    R.string.zipcode_provider,
                    setting.zipcode,
                    provider.name));
        } else {
            binding.providerText.setText(R.string.please_choose_provider);
        }

        // setup click listener
        binding.providerRow.setOnClickListener(v -> m.a.a.c.c().m(new SyncFinishedEvent()));
    }

    public final void updateCalendarRow() {
        // Both read and write calendar permission are needed. Without them the row only links to
        // the app's settings and skips the calendar lookup.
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
        // The target calendar is ensured before targetCalendarId is read. A negative id or an
        // unknown calendar shows the choose prompt.
        GuideWidgetController.getShared().ensureTargetCalendar();
        AppSetting setting = AppDataStore.getInstance().getSetting();
        if (setting.targetCalendarId >= 0) {
            CalendarManager.CalendarInfo calendarInfo =
                    CalendarManager.getInstance().findCalendarById(setting.targetCalendarId);
            if (calendarInfo != null) {
                binding.calendarText.setText(J(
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
                        m.a.a.c.c().m(new ClearCacheEvent());
                    }
                });
    }

    public final void updateOrientationRow() {
        // An orientation of 0 is shown as auto. Every other value is shown as portrait.
        if (AppDataStore.getInstance().getSetting().orientation == 0) {
            binding.orientationText.setText(R.string.auto);
        } else {
            binding.orientationText.setText(R.string.portrait);
        }

        // setup click listener
        binding.orientationRow.setOnClickListener(v -> {
            m.a.a.c.c().m(new SyncStartedEvent());
        });
    }

    public final void updateChannelCountRow() {
        // update channel count text
        binding.channelCountText.setText(J(
                R.string.n_channels_selected,
                GuideWidgetController.getShared().getDisplayedChannelCount()));

        // setup click listener
        binding.channelCountRow.setOnClickListener(v -> {
            m.a.a.c.c().m(new SyncErrorEvent());
        });
    }

    public final void showAppVersion() {
        binding.appVersionText.setText(J(R.string.app_version, "7.8.0"));
    }
}
