package app.imageload.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment lifecycle callback that logs each event, and forwards resumed child fragments that pass
 * both checks to the host fragment.
 */
public class FragmentLifecycleLogger extends e.l.a.h_2.a {

    /**
     * Receives onChildFragmentResumed for every qualifying resume; set once in the constructor.
     */
    public BaseFragment hostFragment;

    public FragmentLifecycleLogger(BaseFragment hostFragment) {
        super();
        this.hostFragment = hostFragment;
    }

    @Override
    public void a(e.l.a.h_2 fm, Fragment f, Bundle savedInstanceState) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentActivityCreated:" + fm + ":" + f);
    }

    @Override
    public void b(e.l.a.h_2 fm, Fragment f, Context context) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentAttached:" + fm + ":" + f);
    }

    @Override
    public void c(e.l.a.h_2 fm, Fragment f, Bundle savedInstanceState) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentCreated:" + fm + ":" + f);
    }

    @Override
    public void d(e.l.a.h_2 fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentDestroyed:" + fm + ":" + f);
    }

    @Override
    public void e(e.l.a.h_2 fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentDetached:" + fm + ":" + f);
    }

    @Override
    public void f(e.l.a.h_2 fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentPaused:" + fm + ":" + f);
    }

    @Override
    public void g(e.l.a.h_2 fm, Fragment f, Context context) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentPreAttached:" + fm + ":" + f);
    }

    @Override
    public void i(e.l.a.h_2 fm, Fragment f) {
        // Logs f.v() as well as the manager and fragment, only on resume.
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentResumed:" + fm + ":" + f + ":" + f.v());

        // Only BaseFragment instances can be forwarded; other fragments are logged and ignored.
        if (f instanceof BaseFragment) {
            BaseFragment resumedFragment = (BaseFragment) f;
            // Both W() and t1() must be true; if either is false the host is not notified.
            if (resumedFragment.W() && resumedFragment.t1()) {
                this.hostFragment.onChildFragmentResumed(resumedFragment);
            }
        }
    }

    @Override
    public void j(e.l.a.h_2 fm, Fragment f, Bundle outState) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentSaveInstanceState:" + fm + ":" + f);
    }

    @Override
    public void k(e.l.a.h_2 fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentStarted:" + fm + ":" + f);
    }

    @Override
    public void l(e.l.a.h_2 fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentStopped:" + fm + ":" + f);
    }

    @Override
    public void m(e.l.a.h_2 fm, Fragment f, View v, Bundle savedInstanceState) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentViewCreated:" + fm + ":" + f);
    }

    @Override
    public void n(e.l.a.h_2 fm, Fragment f) {
        DebugLog.logDebug(FragmentLifecycleLogger.class.getSimpleName(), "onFragmentViewDestroyed:" + fm + ":" + f);
    }
}
