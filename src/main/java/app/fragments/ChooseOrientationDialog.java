/*
 * Shows a bottom sheet whose two buttons store an orientation choice in the shared AppDataStore
 * setting and then announce it. newInstance builds the fragment, onCreateView inflates the layout
 * and onViewCreated binds it. Each button calls saveOrientation with its code, which writes the
 * setting, posts OrientationChangedEvent on the default EventBus and closes the sheet.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.AppSetting;

import app.databinding.TwoButtonBindingBase;
import app.events.OrientationChangedEvent;
import app.guide.widget.AppDataStore;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet with two buttons: follow the device orientation (0) or stay in portrait (1).
 */
public class ChooseOrientationDialog extends BottomSheetDialogFragment {
    public static final String TAG = ChooseOrientationDialog.class.getSimpleName();

    /**
     * Assigned in bindViews, so it is null until onViewCreated has run.
     */
    public TwoButtonBindingBase binding;

    /**
     * The empty Bundle means getArguments() returns a bundle rather than null.
     */
    public static ChooseOrientationDialog newInstance() {
        ChooseOrientationDialog fragment = new ChooseOrientationDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_orientation, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * The cast requires the inflated layout to be bound to TwoButtonBindingBase; the listeners can
     * only be set once the view exists.
     */
    public final void bindViews(View view) {
        binding = (TwoButtonBindingBase) DataBindingUtil.bind(view);
        binding.autoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrientation(0);
            }
        });
        binding.portraitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrientation(1);
            }
        });
    }

    /**
     * The setting is changed in place and saved before the event is posted, so a subscriber that
     * reads AppDataStore sees the new value; dismiss comes last.
     */
    public final void saveOrientation(int orientation) {
        AppSetting setting = AppDataStore.getInstance().getAppSetting();
        setting.orientation = orientation;
        AppDataStore.getInstance().saveAppSetting(setting);
        EventBus.getDefault().post(new OrientationChangedEvent());
        dismiss();
    }
}
