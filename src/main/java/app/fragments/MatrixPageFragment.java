/*
 * Shows one two-hour page of the program grid, starting at startTime, which is read from the
 * fragment arguments. Each row is a channel cell followed by that channel's programs, laid out on
 * a grid whose column spans come from MatrixSpanSizeLookup. When scrolling stops, the page posts a
 * sticky ChannelItemSelectedEvent holding its first visible channel. Other pages receive that
 * event, or read it in onStart, and scroll to the same channel and offset. The header shows the
 * day, four half-hour labels and a line marking the current time.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MatrixAdapter;
import app.common.list.GuideItem;
import app.databinding.ChannelGuideBaseBinding;
import app.decoration.GridDividerDecoration;
import app.events.ChannelItemSelectedEvent;
import app.events.ChannelsLoadedEvent;
import app.guide.widget.GuideWidgetController;
import app.imageload.fragment.AppConstants;
import app.imageload.fragment.RequestManager;
import app.util.DateFormatter;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.view.VMTelevisionChannelItem;
import com.mivedex.usatvguide.model.view.VMTelevisionProgram;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class MatrixPageFragment extends RequestManager {
    // Constants

    private static final int SPAN_COUNT = 135;

    // Instance fields

    public LocalDateTime startTime;
    /**
     * Created in onCreate with no items. setUpGrid fills it with the guide items for startTime.
     */
    public MatrixAdapter adapter;

    public ChannelGuideBaseBinding binding;

    // Lifecycle handlers

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matrix_page, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        // startTime must be restored first, because the headers, the now line and the span sizing
        // all read it. If the bundle is null or has no ARG_START_TIME, startTime stays null.
        restoreStartTime(getArguments());
        createAdapter();
    }

    @Override public void onStart() {
        super.onStart();

        // Sticky events are kept after delivery, so a page created after another page scrolled
        // still picks up that position here.
        handleStickyEvent();
    }

    // Observable handlers

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChannelItemSelectedEvent event) {
        // Events this page posts carry its own startTime, so the page skips its own post instead
        // of scrolling itself.
        if (!event.source.isEqual(startTime)) {
            scrollToChannel(event.channelItem, event.position);
        }
    }

    // helpers

    public final void bindViews(View anchor) {
        binding = (ChannelGuideBaseBinding) DataBindingUtil.bind(anchor);

        // set up program navigation
        updateNowLineLayout();
        bindDateHeaders();
        setUpGrid();
    }

    public final void handleStickyEvent() {
        ChannelItemSelectedEvent event = EventBus.getDefault().getStickyEvent(
                ChannelItemSelectedEvent.class);
        if (event != null) {
            onEvent(event);
        }
    }

    public final void createAdapter() {
        adapter = new MatrixAdapter(null);
    }

    public final void restoreStartTime(Bundle bundle) {
        if (bundle != null) {
            startTime = (LocalDateTime)bundle.getSerializable("ARG_START_TIME");
        }
    }

    /*
     * Posts the first visible channel so that the other pages scroll to it
     */
    public final void postCurrentTimeEvent() {
        GridLayoutManager layoutManager =
                (GridLayoutManager)binding.recyclerView.getLayoutManager();
        // Returns -1 when nothing is visible, and then nothing is posted.
        int _index = layoutManager.findFirstVisibleItemPosition();
        if (_index >= 0) {
            // Posted sticky so that pages created later still get the position. The Y of the first
            // attached child becomes the offset the other pages pass to
            // scrollToPositionWithOffset.
            EventBus.getDefault().postSticky(ChannelItemSelectedEvent.create(
                    startTime,
                    (VMTelevisionChannelItem)adapter.getItem(_index),
                    (int)layoutManager.getChildAt(0).getY()));
        }
    }

    public final void scrollToChannel(VMTelevisionChannelItem channelItem, int offset) {
        // Any exception while looking up the channel's position or scrolling is printed and
        // ignored, leaving the page where it was.
        try {
            GridLayoutManager layoutManager =
                    (GridLayoutManager)binding.recyclerView.getLayoutManager();
            int programIndex = adapter.getPosition(channelItem);
            layoutManager.scrollToPositionWithOffset(programIndex, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setUpGrid() {
        List<GuideItem> items =
                GuideWidgetController.getShared().getGuideItems(startTime);

        // The 135 columns are 15 for the channel cell plus one per minute of the 120-minute
        // window.
        GridLayoutManager layoutManager =
                new GridLayoutManager(getActivity(), SPAN_COUNT);
        // The span lookup and the adapter are given the same list, so span index i matches adapter
        // position i.
        layoutManager.setSpanSizeLookup(new MatrixSpanSizeLookup(items));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(
                new GridDividerDecoration(
                        getActivity(), R.drawable.divider_in_recyclerview));
        binding.recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(
                            RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Posting only when scrolling comes to rest sends one event per gesture
                        // rather than one per frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            postCurrentTimeEvent();
                        }
                    }
                });

        // set data
        adapter.setItems(items);
    }

    /**
     * Needs startTime to be set. It picks the today, tomorrow or weekday label by comparing
     * startTime's date with the device's current date. It then labels four columns at 0, 30, 60
     * and 90 minutes past startTime, which together cover the 120-minute window.
     */
    public final void bindDateHeaders() {
        // set up date-headers
        if (startTime.toLocalDate().isEqual(LocalDate.now())) {
            binding.dayText.setText(getString(
                    R.string.today_with_date,
                    DateFormatter.getInstance().formatLocalDateTimeLong(startTime)));
        } else if (startTime.toLocalDate().isEqual(LocalDate.now().plusDays(1L))) {
            binding.dayText.setText(getString(
                    R.string.tomorrow_with_date,
                    DateFormatter.getInstance().formatLocalDateTimeLong(startTime)));
        } else {
            binding.dayText.setText(getString(
                    R.string.weekday_with_date,
                    DateFormatter.getInstance().formatLocalDateTime(startTime),
                    DateFormatter.getInstance().formatLocalDateTimeLong(startTime)));
        }

        // set up time-headers
        binding.timeSlot0Text.setText(DateFormatter.getInstance().formatLocalDateTimeTime(startTime));
        binding.timeSlot1Text.setText(DateFormatter.getInstance().formatLocalDateTimeTime(startTime.plusMinutes(30L)));
        binding.timeSlot2Text.setText(DateFormatter.getInstance().formatLocalDateTimeTime(startTime.plusMinutes(60L)));
        binding.timeSlot3Text.setText(DateFormatter.getInstance().formatLocalDateTimeTime(startTime.plusMinutes(90L)));

        // Tapping the header posts a ChannelsLoadedEvent for other subscribers to handle.
        binding.headBackground.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(ChannelsLoadedEvent.create());
                    }
                }
        );
    }

    /*
     * Update the current time line in the header
     */
    public final void updateNowLineLayout() {
        // Calculate percentage
        float percentage;
        LocalDateTime currentTime = LocalDateTime.now();
        // Called from bindViews, so the line shows the time at binding. The added 15 is the
        // channel column's share of the 135 columns. For example, 30 minutes after startTime gives
        // (30 + 15) / 135 ≈ 0.33 of the width, and at 120 minutes or later the line sits at 1.0.
        // At or before startTime the line is hidden.
        if (currentTime.isAfter(startTime)) {
            if (currentTime.isBefore(startTime.plusMinutes(120L))) {
                percentage = (Duration.between(startTime, currentTime).toMinutes() +
                        15.f) / 135.f;
            } else {
                percentage = 1.f;
            }
            // update current time indicator
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams)binding.guideline.getLayoutParams();
            layoutParams.guidePercent = percentage;
            binding.guideline.setLayoutParams(layoutParams);
            binding.timeLine.setVisibility(View.VISIBLE);
        } else {
            binding.timeLine.setVisibility(View.GONE);
        }
    }

    // Nested Classes

    /**
     * Helper for grid span sizing of the guide items.
     */
    public class MatrixSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public int[] columnSpans;

        public MatrixSpanSizeLookup(List<GuideItem> items) {
            // startTime, converted with AppConstants.defaultDateTime, is passed to
            // getLengthInMinutesAfter, so each program is measured from this page's start.
            long startTimeSeconds = startTime.toEpochSecond(AppConstants.defaultDateTime);

            int listSize = items.size();
            columnSpans = new int[listSize];
            // Evaluates to 135 and counts the columns left in the current row. Each channel item
            // resets it to 120.
            int current_span_count = 360 * 3 / 8;
            for (int i = 0; i < listSize; ++i) {
                GuideItem rowItem = items.get(i);
                // A channel item starts a new row and takes 15 columns, leaving 120. Programs then
                // take one column per minute, and one that runs past the window is cut to what
                // remains. For example, after programs of 45 and 60 minutes, 15 columns remain, so
                // a 30-minute program gets 15 and any later program in that row gets 0.
                if (rowItem instanceof VMTelevisionChannelItem) {
                    columnSpans[i] = 15;
                    current_span_count = SPAN_COUNT - columnSpans[i];
                } else {
                    int length = ((VMTelevisionProgram)rowItem)
                            .televisionProgram
                            .getLengthInMinutesAfter(startTimeSeconds);
                    if (length <= current_span_count) {
                        columnSpans[i] = length;
                        current_span_count -= length;
                    } else {
                        columnSpans[i] = current_span_count;
                        current_span_count = 0;
                    }
                }
            }
        }

        /**
         * position is an adapter position and must be below the size of the list given to the
         * constructor.
         */
        @Override public int getSpanSize(int position) {
            return columnSpans[position];
        }
    }
}
