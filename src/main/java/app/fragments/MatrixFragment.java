package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.ViewPagerBaseBinding;
import app.events.ChannelsLoadedEvent;
import app.events.ProgramSelectedEvent;
import app.guide.widget.AppDataStore;
import app.imageload.fragment.RequestManager;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.AppSetting;

import java.util.ArrayList;
import java.util.List;

public class MatrixFragment extends RequestManager {

    /**
     * Builds one page per slot, from currentDate to setting.listingDays ahead, with consecutive
     * starts set by x0(120L).
     */
    public class TimeSlotPagerAdapter extends e.l.a.l_2 {

        public List<m.g.a.f_2> items;

        public TimeSlotPagerAdapter(e.l.a.h_2 fm) {
            super(fm);

            items = new ArrayList<>();
            final AppSetting setting = AppDataStore.getShared().getAppSetting();
            m.g.a.f_2 current = AppDataStore.getShared().currentDate.R();
            m.g.a.f_2 last = AppDataStore.getShared().currentDate.U0(setting.listingDays).R();

            // One page per two-hour slot.
            while (current.E(last)) {
                items.add(current);
                current = current.x0(120L);
            }
        }

        @Override
        public Fragment p(int position) {
            Fragment instance = new MatrixPageFragment();

            final Bundle args = new Bundle();
            args.putSerializable("ARG_START_TIME", items.get(position));

            instance.h1(args);
            return instance;
        }

        @Override
        public int c() {
            return items.size();
        }

        @Override
        public int d(Object object) {
            // POSITION_NONE makes the pager rebuild pages when the data changes.
            return -2;
        }

        //region Public methods

        public int findPosition(m.g.a.f_2 startDate) {
            // Returns -1 when no item qualifies; callers then leave the pager where it is.
            int index = -1;

            // Scans from the end and returns the last index where startDate.E(item) is false.
            for (int i=items.size()-1; i>=0; --i) {
                if (!startDate.E(items.get(i))) {
                    index = i;
                    break;
                }
            }

            return index;
        }

        public List<m.g.a.f_2> getItems() {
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
    public void e0(Bundle savedInstanceState) {
        super.e0(savedInstanceState);

        i1(false);

        final Bundle args = o();
        restoreArguments(args);
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matrix, container, false);
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);

        bindViews(view);
    }

    @Override
    public String getTitle() {
        return I(R.string.matrix);
    }

    //region EventBus

    @m.a.a.l_2
    public void onEvent(final ChannelsLoadedEvent event) {
        showDayPicker();
    }

    @m.a.a.l_2
    public void onEvent(final ProgramSelectedEvent event) {
        scrollToTime(event.programItem);
    }

    //endregion

    //region Private methods

    public final void bindViews(View view) {
        // View Binding.
        binding = (ViewPagerBaseBinding) e.k.e_2.a(view);

        // Views.
        setupAdapter();
    }

    public final void restoreArguments(Bundle args) {
    }

    public final void scrollToTime(m.g.a.f_2 startDate) {
        // A fresh adapter is built only to find the position; the pager keeps its current adapter.
        TimeSlotPagerAdapter adapter = new TimeSlotPagerAdapter(p());
        int position = adapter.findPosition(startDate);

        if (position >= 0) {
            binding.viewPager.N(position, true);
        }
    }

    public final void setupAdapter() {
        TimeSlotPagerAdapter adapter = new TimeSlotPagerAdapter(p());

        // The position is computed before setAdapter, then the pager scrolls to the current time
        // slot.
        int position = adapter.findPosition(m.g.a.f_2.i0());
        binding.viewPager.setAdapter(adapter);

        if (position >= 0) {
            binding.viewPager.N(position, true);
        }
    }

    public final void showDayPicker() {
        // This is null until setupAdapter has run, and then no picker is shown.
        final TimeSlotPagerAdapter adapter = (TimeSlotPagerAdapter) binding.viewPager.getAdapter();

        if (adapter != null) {
            final TimeSelectorFragment fragment = TimeSelectorFragment.newInstance(adapter.getItems(), null);
            fragment.z1(v(), TimeSelectorFragment.TAG);
        }
    }

    //endregion
}
