/*
 * Listens to a FragmentManager's fragment lifecycle callbacks and logs each one under this class's
 * simple name, with the manager and fragment appended through their toString() results. Only the
 * resume callback does more. It forwards a resumed child to the RequestManager held in
 * hostFragment when that child is itself a RequestManager, is visible and reports that it can
 * handle the action bar. The host is passed in at construction and is shared by every callback, so
 * one logger instance reports to one host.
 */
package app.imageload.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentLifecycleLogger extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Receives onChildFragmentResumed for qualifying children; it must be non-null whenever such a
     * child resumes, because onFragmentResumed dereferences it without a check.
     */
    public RequestManager hostFragment;

    public FragmentLifecycleLogger(RequestManager hostFragment) {
        super();
        this.hostFragment = hostFragment;
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // Each line follows the pattern callbackName:manager:fragment; here and in every other
        // callback the Bundle, Context and View arguments are not logged, only the manager and
        // fragment.
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentActivityCreated:" + fm + ":" + f);
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentAttached:" + fm + ":" + f);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentCreated:" + fm + ":" + f);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentDestroyed:" + fm + ":" + f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentDetached:" + fm + ":" + f);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentPaused:" + fm + ":" + f);
    }

    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentPreAttached:" + fm + ":" + f);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        // Logs f.getFragmentManager() as well as the manager and fragment, only on resume.
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentResumed:" + fm + ":" + f + ":" + f.getFragmentManager());

        // Only RequestManager instances can be forwarded; other fragments are logged and ignored.
        if (f instanceof RequestManager) {
            RequestManager resumedFragment = (RequestManager) f;
            // Both isVisible() and canHandleActionBar() must be true; if either is false the host
            // is not notified.
            if (resumedFragment.isVisible() && resumedFragment.canHandleActionBar()) {
                // The resumed fragment itself, not its FragmentManager, is handed over, so the
                // host sees exactly which child became current. A child that resumes while hidden
                // is skipped, and nothing in this class forwards it later.
                this.hostFragment.onChildFragmentResumed(resumedFragment);
            }
        }
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentSaveInstanceState:" + fm + ":" + f);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentStarted:" + fm + ":" + f);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentStopped:" + fm + ":" + f);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentViewCreated:" + fm + ":" + f);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentViewDestroyed:" + fm + ":" + f);
    }
}
