/*
 * Hosts the settings screens in one child container, R.id.containerSettingsHub, and swaps which
 * child fragment fills it. Each time the fragment is shown, it puts SettingsFragment into the
 * container unless that child is already present. A SyncFinishedEvent puts ChooseProviderFragment
 * into the same container. Both switches go through createChildFragment from the RequestManager
 * base class, with no arguments and no animation.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mivedex.usatvguide.R;

import org.greenrobot.eventbus.Subscribe;

import app.databinding.ContainerBindingBase;
import app.events.SyncFinishedEvent;
import app.imageload.fragment.FragmentTransitions;
import app.imageload.fragment.RequestManager;

public class SettingsHubFragment extends RequestManager {


    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * onShown can run many times over the fragment's life, and the hasChildFragment check stops
     * each showing from adding another SettingsFragment over the one already there.
     */
    @Override // app.imageload.fragment.RequestManager
    public void onShown() {
        super.onShown();
        // Make sure the main settings screen is present in the container
        if (!hasChildFragment(SettingsFragment.class)) {
            showSettingsMain();
        }
    }

    public final void bindViews(View view) {
        ContainerBindingBase binding = (ContainerBindingBase) DataBindingUtil.bind(view);
    }

    public final void showSettingsHub() {
        // The true flag is the only difference from showSettingsMain, so the two calls differ in
        // how createChildFragment treats the back stack.
        createChildFragment(ChooseProviderFragment.class, null, R.id.containerSettingsHub, FragmentTransitions.AnimationSpec.NONE, true);
    }

    public final void showSettingsMain() {
        createChildFragment(SettingsFragment.class, null, R.id.containerSettingsHub, FragmentTransitions.AnimationSpec.NONE, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        restoreState(getArguments());
    }

    public final void restoreState(Bundle args) {
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings_hub, container, false);
    }

    /**
     * Each SyncFinishedEvent delivered here asks for ChooseProviderFragment in the shared
     * container, whichever child is showing at the time.
     */
    @Subscribe
    public void onEvent(SyncFinishedEvent event) {
        showSettingsHub();
    }

}
