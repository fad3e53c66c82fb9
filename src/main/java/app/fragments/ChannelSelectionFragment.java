package app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ChannelAdapter;
import app.databinding.RecyclerBaseBinding;
import app.decoration.ListDividerDecoration;
import app.events.SettingsResetEvent;
import app.guide.widget.GuideWidgetController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mivedex.usatvguide.R;

import f.d.b.d.o.a;
import f.d.b.d.o.b;

/**
 * Bottom sheet listing the channels, so the user can choose which ones are shown in the guide.
 */
public class ChannelSelectionFragment extends b {
    public static final String TAG = ChannelSelectionFragment.class.getSimpleName();

    public RecyclerBaseBinding binding;
    public ChannelAdapter channelAdapter;

    public static ChannelSelectionFragment newInstance() {
        ChannelSelectionFragment fragment = new ChannelSelectionFragment();

        Bundle bundle = new Bundle();
        fragment.h1(bundle);

        return fragment;
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_select_displayed_channels, container,
                false);

        // make the bottom sheet expand when shown
        u1().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                a d = (a)dialog;
                FrameLayout bottomSheet = (FrameLayout)d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.I(bottomSheet).S(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return contentView;
    }

    @Override public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);
        bindViews(view);
    }

    @Override public void e0(Bundle savedInstanceState) {
        super.e0(savedInstanceState);
        // The adapter is built once from the shared controller's channel items, before the views
        // exist. setUpRecyclerView only attaches it.
        createAdapter();
    }

    @Override public void onDismiss(DialogInterface dialogInterface) {
        // Posts SettingsResetEvent on dismissal, so listeners such as the settings screen refresh
        // the channel count after the selection changes.
        m.a.a.c.c().m(SettingsResetEvent.create());
        super.onDismiss(dialogInterface);
    }

    // helpers

    public final void bindViews(View anchor) {
        binding = (RecyclerBaseBinding) e.k.e_2.a(anchor);

        setUpRecyclerView();
    }

    public final void createAdapter() {
        channelAdapter = new ChannelAdapter(GuideWidgetController.getShared().getChannelItems());
    }

    public final void setUpRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(q()));
        binding.recyclerView.i(
                new ListDividerDecoration(
                        q(), R.drawable.divider_in_recyclerview));
        binding.recyclerView.setAdapter(channelAdapter);
    }
}
