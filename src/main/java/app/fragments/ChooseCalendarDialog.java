/*
 * Bottom sheet that lists CalendarManager's calendars as sorted CalendarItem rows and waits for a
 * row tap. The tap arrives as a CalendarPickedEvent on the default EventBus, which this fragment
 * subscribes to only between onStart and onStop. The handler saves the calendar id as
 * targetCalendarId in AppSetting, posts CalendarSetEvent and closes the sheet.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.view.CalendarItem;

import app.adapters.GuideItemAdapter;
import app.common.list.GuideItem;
import app.databinding.RecyclerListBindingBase;
import app.decoration.ListDividerDecoration;
import app.events.CalendarPickedEvent;
import app.events.CalendarSetEvent;
import app.guide.widget.AppDataStore;
import app.util.CalendarManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Bottom sheet listing the system calendars; the picked one becomes the target of reminders.
 */
public class ChooseCalendarDialog extends BottomSheetDialogFragment {
    public static final String TAG = ChooseCalendarDialog.class.getSimpleName();

    public RecyclerListBindingBase binding;
    public GuideItemAdapter adapter;

    public static ChooseCalendarDialog newInstance() {
        ChooseCalendarDialog fragment = new ChooseCalendarDialog();
        // An empty bundle; nothing in this class reads it back.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the bus never holds a stopped dialog and is never
        // asked to register it twice, which EventBus rejects.
        EventBus.getDefault().register(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter outlives view recreation; bindViews reloads its items each time a view is
        // created.
        adapter = new GuideItemAdapter(null);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_calendar, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Subscribe
    public void onEvent(CalendarPickedEvent event) {
        // Only targetCalendarId changes; the rest of the setting is saved back as it was read.
        AppSetting setting = AppDataStore.getInstance().getAppSetting();
        setting.targetCalendarId = event.calendarInfo.id;
        AppDataStore.getInstance().saveAppSetting(setting);
        // Posted after saving, so a subscriber that re-reads AppSetting sees the new calendar id.
        EventBus.getDefault().post(new CalendarSetEvent());
        // Dismissing stops the fragment, so onStop unregisters it from the bus.
        dismiss();
    }

    public final void bindViews(View view) {
        binding = (RecyclerListBindingBase) DataBindingUtil.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows get a divider between them but none after the last.
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), R.drawable.divider_in_recyclerview));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(createItems());
    }

    public final List<GuideItem> createItems() {
        // Built as CalendarItem so CalendarItem's compareTo can sort the list before it is widened
        // to GuideItem.
        List<CalendarItem> items = new ArrayList<>();
        // The list is empty until the calendars have been loaded (calendar permission granted).
        List<CalendarManager.CalendarInfo> calendars = CalendarManager.getInstance().getCalendars();
        // A null calendar list gives an empty sheet instead of an error.
        if (calendars != null) {
            for (CalendarManager.CalendarInfo calendarInfo : calendars) {
                items.add(CalendarItem.create(calendarInfo));
            }
        }
        Collections.sort(items);
        // The copy turns List<CalendarItem> into List<GuideItem>, which Java generics do not allow
        // by a plain cast.
        return new ArrayList<GuideItem>(items);
    }
}
