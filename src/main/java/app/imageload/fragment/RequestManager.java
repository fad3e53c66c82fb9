package app.imageload.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.model.SimpleModel;

/**
 * Base fragment; parentFragment links fragments into a chain used for back handling and stack
 * queries. The links must not form a cycle, since both walks recurse without a bound.
 */
public abstract class RequestManager extends Fragment {
    public RequestManager parentFragment;

    @Override
    public void A0() {
        DebugLog.logDebug(getClass().getSimpleName(), "onStart");
        super.A0();
        // B0 calls u(this) before super.B0(), mirroring the ordering in BaseActivity.
        m.a.a.c.c().r(this);
    }

    @Override
    public void B0() {
        DebugLog.logDebug(getClass().getSimpleName(), "onStop");
        m.a.a.c.c().u(this);
        super.B0();
    }

    /**
     * Default OnBackPressed handling.
     *
     * @return true if back was handled, false otherwise
     */
    public boolean handleBackPressed() {
        DebugLog.logDebug(getClass().getSimpleName(), "onBackPressed");

        // The parent is asked first; if it handles back, this fragment's p() stack is left
        // untouched.
        if (parentFragment != null) {
            if (parentFragment.handleBackPressed()) {
                return true;
            }
        }

        // With nothing on p()'s stack, returning false lets BaseActivity fall back to
        // super.onBackPressed().
        if (p().e() > 0) {

            popBackStack();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onViewCreated");
        super.C0(view, savedInstanceState);
    }

    public void onResumed() {
        DebugLog.logDebug(getClass().getSimpleName(), "onResumed");
    }

    @Override
    public void D0(Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onViewStateRestored");
        super.D0(savedInstanceState);
    }

    public void popBackStackViaActivity() {
        a1().onBackPressed();
    }

    public void setParentFragment(RequestManager fragment) {
        this.parentFragment = fragment;
        DebugLog.logDebug(getClass().getSimpleName(), "setFragmentHandleInteraction:" + parentFragment);
        DebugLog.logDebug(getClass().getSimpleName(), "hasFragmentOnStack:" + hasFragmentOnStackChild());
    }

    public Fragment createChildFragment(Class<? extends Fragment> clazz, Bundle args, int frameLayout,
                                           FragmentTransitions.AnimationSpec spec, boolean addToBackStack) {
        // Same as BaseActivity.createFragment, but against p() instead of k().
        return FragmentUtils.findOrAddFragment(clazz, args, p(), frameLayout, spec, addToBackStack);
    }

    public boolean shouldSkipBackHandling() {
        // FragmentCallbacks makes a fragment the title source only when this is false.
        return false;
    }

    @Override
    public void Y(Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onActivityCreated");
        super.Y(savedInstanceState);
    }

    @Override
    public void Z(int requestCode, int resultCode, Intent data) {
        DebugLog.logDebug(getClass().getSimpleName(), "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        super.Z(requestCode, resultCode, data);
        DebugLog.logIntent(data);
    }

    @Override
    public void b0(Context context) {
        DebugLog.logDebug(getClass().getSimpleName(), "onAttach");
        super.b0(context);
        p().j(new FragmentLifecycleLogger(this), false);
    }

    @Override
    public boolean d0(MenuItem item) {
        DebugLog.logDebug(getClass().getSimpleName(), "onContextItemSelected");
        return super.d0(item);
    }

    @Override
    public void e0(Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onCreate");
        super.e0(savedInstanceState);
    }

    @Override
    public void h0(Menu menu, MenuInflater inflater) {
        DebugLog.logDebug(getClass().getSimpleName(), "onCreateOptionsMenu");
        super.h0(menu, inflater);
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onCreateView");
        return super.i0(inflater, container, savedInstanceState);
    }


    @Override
    public void j0() {
        DebugLog.logDebug(getClass().getSimpleName(), "onDestroy");
        super.j0();
    }

    @Override
    public void l0() {
        DebugLog.logDebug(getClass().getSimpleName(), "onDestroyView");
        super.l0();
    }

    @Override
    public void m0() {
        DebugLog.logDebug(getClass().getSimpleName(), "onDetach");
        super.m0();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DebugLog.logDebug(getClass().getSimpleName(), "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        DebugLog.logDebug(getClass().getSimpleName(), "onCreateContextMenu");
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /// EventBus ///

    @m.a.a.l_2
    public void onEvent(SimpleModel event) {

    }

    /// END EventBus ///

    @Override
    public void q0(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onInflate");
        super.q0(context, attrs, savedInstanceState);
    }

    @Override
    public boolean s0(MenuItem item) {
        DebugLog.logDebug(getClass().getSimpleName(), "onOptionsItemSelected:" + item.getTitle());
        return super.s0(item);
    }

    @Override
    public void u0() {
        DebugLog.logDebug(getClass().getSimpleName(), "onPause");
        super.u0();
    }

    @Override
    public void w0(Menu menu) {
        DebugLog.logDebug(getClass().getSimpleName(), "onPrepareOptionsMenu");
        super.w0(menu);
    }

    public boolean hasChildFragment(Class clazz) {
        // Matches on the simple class name only, so same-named classes from different packages
        // collide; a null clazz throws.
        return p().d(clazz.getSimpleName()) != null;
    }

    @Override
    public void y0() {
        DebugLog.logDebug(getClass().getSimpleName(), "onResume");
        super.y0();
    }

    @Override
    public void z0(Bundle outState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onSaveInstanceState");
        super.z0(outState);
    }

    /**
     * Returns false unless O() is true and P() is false, whatever the stack sizes; otherwise
     * checks p() and then walks up parentFragment.
     */
    public boolean hasFragmentOnStackChild() {
        // Fragment stack
        if (O() && !P()) {
            if (p().e() > 0) {
                return true;
            }
            // Interaction fragment stack
            if (parentFragment != null) {
                return parentFragment.hasFragmentOnStackChild();
            }
        }
        return false;
    }

    public void popBackStack() {
        FragmentUtils.commitPendingFragments(p());
    }

    public boolean shouldSetTitle() {
        // While shouldSkipBackHandling stays false, a resumed fragment becomes the title source.
        return true;
    }

    public boolean canHandleActionBar() {
        // Returning false, as EmptyFragment does, keeps a fragment from becoming the interaction
        // fragment and from updating the home button.
        return true;
    }

    public void onSetupComplete() {

    }

    public String getTitle() {
        // null makes BaseActivity keep the current title, since its setTitle ignores null.
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public Toolbar getToolbar() {
        // A non-null toolbar is handed to the activity on every resume.
        return null;
    }
}
