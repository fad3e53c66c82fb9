package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MatrixAdapter;
import app.databinding.ChannelGuideBaseBinding;
import app.decoration.GridDividerDecoration;
import app.events.ChannelItemSelectedEvent;
import app.events.ChannelsLoadedEvent;
import app.guide.widget.GuideWidgetController;
import app.imageload.fragment.AppConstants;
import app.imageload.fragment.RequestManager;
import app.items.GuideItem;
import app.util.DateFormatter;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.view.VMTelevisionChannelItem;
import com.mivedex.usatvguide.model.view.VMTelevisionProgram;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment showing one page of the channel guide as a grid, starting at startTime. Each row is a
 * channel cell followed by program cells whose spans are minutes.
 */
public class MatrixPageFragment extends RequestManager {
    // Constants

    private static final int SPAN_COUNT = 135;

    // Instance fields

    public m.g.a.f_2 startTime;
    /**
     * Created in e0 with no items. setUpGrid fills it with the guide items for startTime.
     */
    public MatrixAdapter adapter;

    public ChannelGuideBaseBinding binding;

    // Lifecycle handlers

    @Override public View i0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matrix_page, container, false);
    }

    @Override public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);
        bindViews(view);
    }

    @Override public void e0(Bundle savedInstanceState) {
        super.e0(savedInstanceState);
        i1(false);

        // startTime must be restored before the views are bound, because bindViews and the span
        // lookup read it directly. Without the argument it stays null.
        restoreStartTime(o());
        createAdapter();
    }

    @Override public void onStart() {
        super.onStart();

        // Picks up the last selection event posted by another page, so this page opens scrolled to
        // the same channel.
        handleStickyEvent();
    }

    // Observable handlers

    @m.a.a.l_2(threadMode = ThreadMode.MAIN)
    public void onEvent(ChannelItemSelectedEvent event) {
        // Ignores selections that came from this page itself, so a page does not react to its own
        // scroll report.
        if (!event.source.G(startTime)) {
            scrollToChannel(event.channelItem, event.position);
        }
    }

    // helpers

    public final void bindViews(View anchor) {
        // Views are bound in this order: the now line, then the date and time headers, then the
        // grid. All three read startTime.
        binding = (ChannelGuideBaseBinding) e.k.e_2.a(anchor);

        // set up program navigation
        updateNowLineLayout();
        bindDateHeaders();
        setUpGrid();
    }

    public final void handleStickyEvent() {
        // Reads the last posted ChannelItemSelectedEvent without consuming it. The result is null
        // if none has been posted yet.
        ChannelItemSelectedEvent event = m.a.a.c.c().f(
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
            startTime = (m.g.a.f_2)bundle.getSerializable("ARG_START_TIME");
        }
    }

    /*
     * Posts the first visible channel so that the other pages scroll to it
     */
    public final void postCurrentTimeEvent() {
        GridLayoutManager layoutManager =
                (GridLayoutManager)binding.recyclerView.getLayoutManager();
        // A negative index means no row is visible, for example an empty list, so nothing is
        // posted.
        int _index = layoutManager.u2();
        if (_index >= 0) {
            // The offset is the on-screen Y of the first attached child. Other pages pass it to
            // scrollToChannel so their rows line up with this page to the pixel.
            m.a.a.c.c().p(ChannelItemSelectedEvent.create(
                    startTime,
                    (VMTelevisionChannelItem)adapter.getItem(_index),
                    (int)layoutManager.g0(0).getY()));
        }
    }

    public final void scrollToChannel(VMTelevisionChannelItem channelItem, int offset) {
        // Errors such as a missing channel or a layout manager that is not yet set are printed and
        // ignored, so a scroll failure never crashes the page.
        try {
            GridLayoutManager layoutManager =
                    (GridLayoutManager)binding.recyclerView.getLayoutManager();
            int programIndex = adapter.getPosition(channelItem);
            // Scrolls so the channel row sits at the given pixel offset from the top, matching the
            // page that posted the event.
            layoutManager.X2(programIndex, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setUpGrid() {
        // The same list is given to both the span lookup and the adapter, so index i in
        // columnSpans matches adapter position i.
        List<GuideItem> items =
                GuideWidgetController.getShared().getGuideItems(startTime);

        GridLayoutManager layoutManager =
                new GridLayoutManager(j(), SPAN_COUNT);
        layoutManager.A3(new MatrixSpanSizeLookup(items));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.i(
                new GridDividerDecoration(
                        j(), R.drawable.divider_in_recyclerview));
        binding.recyclerView.l(
                new RecyclerView.t() {
                    @Override
                    public void a(
                            RecyclerView recyclerView, int newState) {
                        super.a(recyclerView, newState);
                        // The position is reported only once scrolling stops, not on every frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            postCurrentTimeEvent();
                        }
                    }
                });

        // set data
        adapter.setItems(items);
    }

    public final void bindDateHeaders() {
        // set up date-headers
        if (startTime.N().H(m.g.a.e_2.B0())) {
            binding.dayText.setText(J(
                    R.string.today_with_date,
                    DateFormatter.getInstance().formatLocalDateTimeLong(startTime)));
        } else if (startTime.N().H(m.g.a.e_2.B0().U0(1L))) {
            binding.dayText.setText(J(
                    R.string.tomorrow_with_date,
                    DateFormatter.getInstance().formatLocalDateTimeLong(startTime)));
        } else {
            binding.dayText.setText(J(
                    R.string.weekday_with_date,
                    DateFormatter.getInstance().formatLocalDateTime(startTime),
                    DateFormatter.getInstance().formatLocalDateTimeLong(startTime)));
        }

        // set up time-headers
        binding.timeSlot0Text.setText(DateFormatter.getInstance().formatLocalDateTimeTime(startTime));
        // The four header slots are 30 minutes apart and together cover the 120-minute program
        // area.
        binding.timeSlot1Text.setText(DateFormatter.getInstance().formatLocalDateTimeTime(startTime.x0(30L)));
        binding.timeSlot2Text.setText(DateFormatter.getInstance().formatLocalDateTimeTime(startTime.x0(60L)));
        binding.timeSlot3Text.setText(DateFormatter.getInstance().formatLocalDateTimeTime(startTime.x0(90L)));

        binding.headBackground.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        m.a.a.c.c().m(ChannelsLoadedEvent.create());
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
        m.g.a.f_2 currentTime = m.g.a.f_2.i0();
        if (currentTime.D(startTime)) {
            // Only shown when now is after startTime. Inside the 120-minute window, the extra 15
            // accounts for the channel column. For example, 45 minutes in gives (45 + 15) / 135 ≈
            // 0.44. Later than the window, the line is pinned at the right edge.
            if (currentTime.E(startTime.x0(120L))) {
                percentage = (m.g.a.c.e(startTime, currentTime).s() +
                        15.f) / 135.f;
            } else {
                percentage = 1.f;
            }
            // update current time indicator
            ConstraintLayout.a layoutParams =
                    (ConstraintLayout.a)binding.guideline.getLayoutParams();
            // Sets the guideline's percent position, which places the time line horizontally.
            layoutParams.c = percentage;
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
    public class MatrixSpanSizeLookup extends GridLayoutManager.c {
        /**
         * One span per guide item, indexed the same way as the adapter positions.
         */
        public int[] columnSpans;

        public MatrixSpanSizeLookup(List<GuideItem> items) {
            long startTimeSeconds = startTime.J(AppConstants.TIME_ZONE);

            int listSize = items.size();
            columnSpans = new int[listSize];
            // The counter is reset by every channel item. Programs listed before the first channel
            // start from this value, which also works out to 135.
            int current_span_count = 360 * 3 / 8;
            for (int i = 0; i < listSize; ++i) {
                GuideItem rowItem = items.get(i);
                if (rowItem instanceof VMTelevisionChannelItem) {
                    // A channel cell always takes 15 columns, which leaves 120 minutes of room in
                    // its row.
                    columnSpans[i] = 15;
                    current_span_count = SPAN_COUNT - columnSpans[i];
                } else {
                    int length = ((VMTelevisionProgram)rowItem)
                            .televisionProgram
                            .getLengthInMinutesAfter(startTimeSeconds);
                    // A program longer than the room left in the row is clipped to fit. Once the
                    // row is full, later programs in that row get a span of 0. For example, with
                    // 20 left, a 50-minute program gets 20 and the next gets 0.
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

        @Override public int f(int position) {
            return columnSpans[position];
        }
    }
}
