/*
 * Shows a bottom sheet that lists program start times as a four-column grid, grouped under date
 * headers. newInstance copies the times into the arguments, and onCreate reads them back and
 * builds the adapter. onViewCreated then binds the layout and fills the grid, so the grid relies
 * on both earlier steps having run. The sheet is forced fully open when the dialog shows. It
 * listens on the default EventBus only between onStart and onStop, and it dismisses itself when a
 * ProgramSelectedEvent arrives.
 */
package app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.view.DateInListItem;
import com.mivedex.usatvguide.model.view.TimeInGridItem;

import app.adapters.TimeGridAdapter;
import app.common.list.GuideItem;
import app.databinding.RecyclerContainerBindingBase;
import app.decoration.GridDividerDecoration;
import app.events.ProgramSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class TimeSelectorFragment extends BottomSheetDialogFragment {
    public static final String TAG = TimeSelectorFragment.class.getSimpleName();
    public RecyclerContainerBindingBase binding;
    public TimeGridAdapter adapter;
    /**
     * Filled only from the ARG_START_TIME_LIST argument and left null when no arguments exist;
     * populateGrid iterates it, so instances need to come from newInstance.
     */
    public ArrayList<LocalDateTime> startTimes;

    public static TimeSelectorFragment newInstance(List<LocalDateTime> startTimes, String reference) {
        TimeSelectorFragment fragment = new TimeSelectorFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because Bundle.putSerializable takes a
        // Serializable, and a plain List is not guaranteed to be one.
        args.putSerializable("ARG_START_TIME_LIST", new ArrayList<>(startTimes));
        args.putString("ARG_REFERENCE", reference);
        fragment.setArguments(args);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop ties the subscription to the started
        // lifetime, so a ProgramSelectedEvent posted while the sheet is stopped is not delivered
        // here.
        EventBus.getDefault().register(this);
    }

    public final void bindViews(View view) {
        binding = (RecyclerContainerBindingBase) DataBindingUtil.bind(view);
        populateGrid();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    public final void createAdapter() {
        adapter = new TimeGridAdapter(null);
    }

    public final void restoreArguments(Bundle args) {
        if (args != null) {
            startTimes = (ArrayList<LocalDateTime>) args.getSerializable("ARG_START_TIME_LIST");
            args.getString("ARG_REFERENCE", null);
        }
    }

    public final void populateGrid() {
        // For start times Mon 20:00, Mon 21:00 and Tue 08:00, the loop yields [Mon header, 20:00,
        // 21:00, Tue header, 08:00]. A header goes before the first time and whenever the date
        // differs from the previous entry, so the input is expected in time order; otherwise a
        // date flipping back gets a second header.
        List<GuideItem> items = new ArrayList<>();
        LocalDate lastDate = null;
        for (LocalDateTime startTime : startTimes) {
            LocalDate currentDate = startTime.toLocalDate();
            if (lastDate == null || !currentDate.equals(lastDate)) {
                items.add(DateInListItem.create(currentDate));
                lastDate = currentDate;
            }
            items.add(TimeInGridItem.create(startTime));
        }
        // Four columns matches the span of 4 that TimeGridSpanLookup gives date headers, so each
        // header fills a whole row and the times sit four to a row beneath it.
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 4);
        gridManager.setSpanSizeLookup(new TimeGridSpanLookup(items));
        binding.recyclerView.setLayoutManager(gridManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new GridDividerDecoration(getActivity(), R.drawable.divider_in_recyclerview));
        // The span lookup was built from this same items list, and getSpanSize indexes its array
        // by adapter position, so the adapter must keep exactly this list.
        adapter.setItems(items);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreArguments(getArguments());
        createAdapter();
    }

    @Override
    // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is already usable here because DialogFragment creates its dialog before
        // inflating the content view.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height
                // instead of peeking. design_bottom_sheet is the sheet container inside the
                // Material BottomSheetDialog.
                BottomSheetBehavior.from(bottomSheet).setState(3);
            }
        });
        return inflater.inflate(R.layout.fragment_time_selector, container, false);
    }

    @Subscribe
    public void onEvent(ProgramSelectedEvent event) {
        dismiss();
    }


    /**
     * Precomputes one span per item; for the example list in populateGrid the array is [4, 1, 1,
     * 4, 1]. A position outside the list it was built from throws ArrayIndexOutOfBoundsException.
     */
    public class TimeGridSpanLookup extends GridLayoutManager.SpanSizeLookup {
        public int[] spanSizes;

        public TimeGridSpanLookup(List<GuideItem> itemList) {
            int size = itemList.size();
            this.spanSizes = new int[size];
            for (int index = 0; index < size; index++) {
                // Date headers take the full row of four columns
                if (itemList.get(index) instanceof DateInListItem) {
                    this.spanSizes[index] = 4;
                } else {
                    this.spanSizes[index] = 1;
                }
            }
        }

        @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
        public int getSpanSize(int position) {
            return this.spanSizes[position];
        }
    }
}
