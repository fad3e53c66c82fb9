/*
 * Fragment lifecycle listener that BaseActivity registers on its support fragment manager. Every
 * callback logs the event, and only onFragmentResumed also changes the activity. On each resume it
 * refreshes the options menu; for a RequestManager it then calls onShown, may make the fragment
 * the activity's interaction fragment, installs the fragment's toolbar as the action bar and may
 * make the fragment the title source. The activity's interactionFragment and titleFragment fields
 * therefore follow the most recently resumed fragment that qualifies.
 */
package app.imageload.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * The activity whose menu, action bar, interaction fragment and title these callbacks update;
     * it is set once in the constructor.
     */
    public BaseActivity activity;

    public FragmentCallbacks(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFragmentActivityCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentActivityCreated" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentAttached" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentCreated" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentDestroyed" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void onFragmentDetached(FragmentManager fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentDetached" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentPaused" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void onFragmentPreAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentPreAttached" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentResumed" + ":" + fragmentManager + ":" + fragment + ":" + fragment.getFragmentManager());

        // Invalidate the options menu on every fragment resume.
        activity.invalidateOptionsMenu();

        // A plain Fragment gets only the menu refresh and the log line.
        if (fragment instanceof RequestManager) {
            RequestManager requestManager = (RequestManager) fragment;
            requestManager.onShown();

            if (requestManager.canHandleActionBar()) {
                // Fragments that may handle back presses are registered here.
                if (requestManager.requireFragmentManager().equals(fragmentManager)) {
                    // Only a fragment whose requireFragmentManager() equals the reporting manager
                    // is registered; other action-bar fragments still refresh the home button.
                    activity.setInteractionFragment(requestManager);
                }
                // Called for every fragment that can handle the action bar, so the home button is
                // checked again against whatever interaction fragment is current.
                activity.updateHomeButton();
            }

            // The toolbar has to be installed before setTitleFragment, because refreshTitle writes
            // into getSupportActionBar(); in that order the title lands on this fragment's toolbar
            // and not on the previous bar.
            Toolbar toolbar = requestManager.getToolbar();
            if (toolbar != null) {
                activity.setSupportActionBar(toolbar);
            }

            // A fragment that turns off titles, or that skips back handling, leaves the current
            // title source unchanged; with RequestManager's defaults (true and false), every
            // resumed fragment takes over the title, EmptyFragment included.
            if (requestManager.shouldSetTitle() && !requestManager.shouldSkipBackHandling()) {
                activity.setTitleFragment(requestManager);
            }
        }
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fragmentManager, Fragment fragment, Bundle outState) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentSaveInstanceState" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentStarted" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentStopped" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle savedInstanceState) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentViewCreated" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentViewDestroyed" + ":" + fragmentManager + ":" + fragment);
    }
}
