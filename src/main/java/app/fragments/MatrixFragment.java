/*
 * Shows the guide grid as horizontal pages of two-hour time slots, from the start of
 * AppDataStore's today through setting.listingDays days ahead. setupAdapter builds the slot list
 * and opens the slot that contains the current time. A ProgramSelectedEvent builds a second list
 * the same way to find and scroll to the slot of a start time. A ChannelsLoadedEvent opens
 * TimeSelectorFragment with the attached adapter's slots. Each page is a MatrixPageFragment given
 * its slot start under ARG_START_TIME.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.databinding.ViewPagerBaseBinding;
import app.events.ChannelsLoadedEvent;
import app.events.ProgramSelectedEvent;
import app.guide.widget.AppDataStore;
import app.imageload.fragment.RequestManager;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.LocalDateTime;

public class MatrixFragment extends RequestManager {

    /**
     * Builds one page per slot, from currentDate to setting.listingDays ahead, with consecutive
     * starts set by plusMinutes(120L).
     */
    public class TimeSlotPagerAdapter extends FragmentPagerAdapter {

        public List<LocalDateTime> items;

        public TimeSlotPagerAdapter(FragmentManager fm) {
            super(fm);

            items = new ArrayList<>();
            final AppSetting setting = AppDataStore.getInstance().getAppSetting();
            LocalDateTime current = AppDataStore.getInstance().today.atStartOfDay();
            // The end is exclusive. With listingDays 2, slots run from today 00:00 to today+2 at
            // 22:00, giving 24 pages; with listingDays 0 the list is empty and the pager shows
            // nothing.
            LocalDateTime last = AppDataStore.getInstance().today.plusDays(setting.listingDays).atStartOfDay();

            // One page per two-hour slot.
            while (current.isBefore(last)) {
                items.add(current);
                current = current.plusMinutes(120L);
            }
        }

        @Override
        public Fragment getItem(int position) {
            Fragment instance = new MatrixPageFragment();

            final Bundle args = new Bundle();
            // LocalDateTime is Serializable, so each page receives its exact slot start.
            args.putSerializable("ARG_START_TIME", items.get(position));

            instance.setArguments(args);
            return instance;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever the data set changes.
            return -2;
        }

        //region Public methods

        public int findPosition(LocalDateTime startDate) {
            // Example: with slots 00:00, 02:00 and 04:00 and a startDate of 03:15, the scan skips
            // 04:00 and stops at 02:00, returning 1. A startDate before 00:00 returns -1, and one
            // after the last start returns the last index.
            int index = -1;

            // Scans from the end; returns the last index where startDate.isBefore(item) is false.
            for (int i=items.size()-1; i>=0; --i) {
                if (!startDate.isBefore(items.get(i))) {
                    index = i;
                    break;
                }
            }

            return index;
        }

        public List<LocalDateTime> getItems() {
            // Returns the live list, so the caller sees any later change to the adapter's items.
            return items;
        }

        //endregion
    }

    public static final String TAG = MatrixFragment.class.getSimpleName();

    public ViewPagerBaseBinding binding;

    public MatrixFragment() {
        super();

        TAG.hashCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        final Bundle args = getArguments();
        restoreArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matrix, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    @Override
    public String getTitle() {
        return getString(R.string.matrix);
    }

    //region EventBus

    @Subscribe
    public void onEvent(final ChannelsLoadedEvent event) {
        showDayPicker();
    }

    @Subscribe
    public void onEvent(final ProgramSelectedEvent event) {
        scrollToTime(event.programItem);
    }

    //endregion

    //region Private methods

    public final void bindViews(View view) {
        // View Binding.
        binding = (ViewPagerBaseBinding) DataBindingUtil.bind(view);

        // Views.
        setupAdapter();
    }

    public final void restoreArguments(Bundle args) {
    }

    public final void scrollToTime(LocalDateTime startDate) {
        // A fresh adapter is built only to run the lookup. Its positions match the attached pager
        // only while today and listingDays are unchanged since setupAdapter.
        TimeSlotPagerAdapter adapter = new TimeSlotPagerAdapter(getChildFragmentManager());
        int position = adapter.findPosition(startDate);

        if (position >= 0) {
            binding.viewPager.setCurrentItem(position, true);
        }
    }

    public final void setupAdapter() {
        TimeSlotPagerAdapter adapter = new TimeSlotPagerAdapter(getChildFragmentManager());

        // The position is found from the device clock while the slots come from AppDataStore's
        // today, so a mismatch gives -1 and the pager stays on page 0.
        int position = adapter.findPosition(LocalDateTime.now());
        binding.viewPager.setAdapter(adapter);

        if (position >= 0) {
            binding.viewPager.setCurrentItem(position, true);
        }
    }

    public final void showDayPicker() {
        // The adapter is null until bindViews has run, and then no picker is shown.
        final TimeSlotPagerAdapter adapter = (TimeSlotPagerAdapter) binding.viewPager.getAdapter();

        if (adapter != null) {
            // The picker gets the attached adapter's own slot list; the second argument is null.
            final TimeSelectorFragment fragment = TimeSelectorFragment.newInstance(adapter.getItems(), null);
            fragment.show(getFragmentManager(), TimeSelectorFragment.TAG);
        }
    }

    //endregion
}
