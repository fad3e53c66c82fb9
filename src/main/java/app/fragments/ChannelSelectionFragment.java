/*
 * Shows a bottom sheet listing the guide's channels, taken from the shared GuideWidgetController,
 * in a vertical list with dividers. The adapter is built in onCreate and attached once the view is
 * bound in onViewCreated, so it exists before any view needs it. Closing the sheet posts a
 * SettingsResetEvent, which lets listeners such as the settings screen recount the displayed
 * channels.
 */
package app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ChannelAdapter;
import app.databinding.RecyclerBaseBinding;
import app.decoration.ListDividerDecoration;
import app.events.SettingsResetEvent;
import app.guide.widget.GuideWidgetController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mivedex.usatvguide.R;

import org.greenrobot.eventbus.EventBus;

public class ChannelSelectionFragment extends BottomSheetDialogFragment {
    public static final String TAG = ChannelSelectionFragment.class.getSimpleName();

    public RecyclerBaseBinding binding;
    public ChannelAdapter channelAdapter;

    /**
     * The arguments bundle stays empty because the sheet needs no input and reads its data from
     * the shared controller.
     */
    public static ChannelSelectionFragment newInstance() {
        ChannelSelectionFragment fragment = new ChannelSelectionFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_select_displayed_channels, container,
                false);

        // make the bottom sheet expand when shown
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The dialog already exists when the content view is inflated, so the listener can
                // be set there. When the dialog is shown, it forces the sheet fully open instead
                // of leaving it at its default peek height.
                BottomSheetDialog d = (BottomSheetDialog)dialog;
                FrameLayout bottomSheet = (FrameLayout)d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return contentView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createAdapter();
    }

    @Override public void onDismiss(DialogInterface dialogInterface) {
        // Posted on every dismissal, whether or not any channel selection changed.
        EventBus.getDefault().post(SettingsResetEvent.create());
        super.onDismiss(dialogInterface);
    }

    // helpers

    public final void bindViews(View anchor) {
        binding = (RecyclerBaseBinding) DataBindingUtil.bind(anchor);

        setUpRecyclerView();
    }

    /**
     * Runs in onCreate, which comes before onViewCreated, so setUpRecyclerView always has an
     * adapter to attach.
     */
    public final void createAdapter() {
        channelAdapter = new ChannelAdapter(GuideWidgetController.getShared().getChannelItems());
    }

    /**
     * Needs binding to be set by bindViews first.
     */
    public final void setUpRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(
                new ListDividerDecoration(
                        getContext(), R.drawable.divider_in_recyclerview));
        binding.recyclerView.setAdapter(channelAdapter);
    }
}
