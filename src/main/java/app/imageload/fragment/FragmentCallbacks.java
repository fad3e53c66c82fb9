package app.imageload.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * Registered by BaseActivity.attachBaseContext; every callback logs, and only the resume callback
 * changes activity state.
 */
public class FragmentCallbacks extends e.l.a.h_2.a {
    public BaseActivity activity;

    public FragmentCallbacks(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(e.l.a.h_2 fragmentManager, Fragment fragment, Bundle savedInstanceState) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentActivityCreated" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void b(e.l.a.h_2 fragmentManager, Fragment fragment, Context context) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentAttached" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void c(e.l.a.h_2 fragmentManager, Fragment fragment, Bundle savedInstanceState) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentCreated" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void d(e.l.a.h_2 fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentDestroyed" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void e(e.l.a.h_2 fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentDetached" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void f(e.l.a.h_2 fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentPaused" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void g(e.l.a.h_2 fragmentManager, Fragment fragment, Context context) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentPreAttached" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void i(e.l.a.h_2 fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentResumed" + ":" + fragmentManager + ":" + fragment + ":" + fragment.v());

        // Invalidate the options menu on every fragment resume.
        activity.invalidateOptionsMenu();

        // Later steps need a RequestManager; other fragments only trigger the menu refresh.
        if (fragment instanceof RequestManager) {
            RequestManager requestManager = (RequestManager) fragment;
            requestManager.onResumed();

            if (requestManager.canHandleActionBar()) {
                // Fragments that may handle back presses are registered here.
                if (requestManager.c1().equals(fragmentManager)) {
                    // Only a fragment whose c1() equals the reporting manager is registered; other
                    // action-bar fragments still refresh the home button.
                    activity.setInteractionFragment(requestManager);
                }
                // Runs after registration so hasFragmentOnStack sees the new interaction fragment.
                activity.updateHomeButton();
            }

            Toolbar toolbar = requestManager.getToolbar();
            if (toolbar != null) {
                activity.z(toolbar);
            }

            // A fragment can be the title source without handling the action bar; the last
            // qualifying fragment to resume wins each role.
            if (requestManager.shouldSetTitle() && !requestManager.shouldSkipBackHandling()) {
                activity.setTitleFragment(requestManager);
            }
        }
    }

    @Override
    public void j(e.l.a.h_2 fragmentManager, Fragment fragment, Bundle outState) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentSaveInstanceState" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void k(e.l.a.h_2 fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentStarted" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void l(e.l.a.h_2 fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentStopped" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void m(e.l.a.h_2 fragmentManager, Fragment fragment, View view, Bundle savedInstanceState) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentViewCreated" + ":" + fragmentManager + ":" + fragment);
    }

    @Override
    public void n(e.l.a.h_2 fragmentManager, Fragment fragment) {
        DebugLog.logDebug(FragmentCallbacks.class.getSimpleName(), "onFragmentViewDestroyed" + ":" + fragmentManager + ":" + fragment);
    }
}
