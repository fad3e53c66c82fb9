/*
 * Base fragment that links itself into the back-handling chain used by BaseActivity.
 * parentFragment holds the RequestManager passed to onChildFragmentResumed, and handleBackPressed
 * and hasFragmentOnStackChild follow that link before looking at this fragment's own child back
 * stack. Subclasses override hooks such as getTitle, getToolbar, shouldSetTitle,
 * canHandleActionBar and shouldSkipBackHandling, which FragmentCallbacks reads on each resume.
 * Every lifecycle step is logged, the fragment is on the default EventBus only between onStart and
 * onStop, and onAttach installs a FragmentLifecycleLogger on the child manager.
 */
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.model.SimpleModel;

public abstract class RequestManager extends Fragment {
    /**
     * Next link in the back chain, which is the RequestManager last passed to setParentFragment;
     * null ends the chain.
     */
    public RequestManager parentFragment;

    @Override
    public void onStart() {
        // EventBus register needs at least one @Subscribe method on the class, and the empty
        // onEvent(SimpleModel) provides one for subclasses that declare none.
        DebugLog.logDebug(getClass().getSimpleName(), "onStart");
        super.onStart();
        // onStop calls unregister(this) before super.onStop(), mirroring the ordering in BaseActivity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        DebugLog.logDebug(getClass().getSimpleName(), "onStop");
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Default OnBackPressed handling.
     *
     * @return true if back was handled, false otherwise
     */
    public boolean handleBackPressed() {
        DebugLog.logDebug(getClass().getSimpleName(), "onBackPressed");

        // The parent is asked first; if it handles back, this fragment's child stack is left
        // untouched.
        if (parentFragment != null) {
            // For example, A links to B, B has one child stack entry and A has none:
            // A.handleBackPressed asks B, B pops and returns true, so A returns true without
            // touching its own stack.
            if (parentFragment.handleBackPressed()) {
                return true;
            }
        }

        // With nothing on the child stack, returning false lets BaseActivity fall back to
        // super.onBackPressed().
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {

            // popBackStack passes the child manager to FragmentUtils.commitPendingFragments, and
            // true is returned whatever that call does.
            popBackStack();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    public void onShown() {
        DebugLog.logDebug(getClass().getSimpleName(), "onShown");
    }

    // Hook for a tab page whose tab is tapped again while shown.
    public void onReselected() {

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }

    public void popBackStackViaActivity() {
        // When the host is a BaseActivity, this runs its onBackPressed, so the interaction chain
        // is asked first, just as for the back key.
        requireActivity().onBackPressed();
    }

    public void setParentFragment(RequestManager fragment) {
        // Overwrites any earlier link, then logs whether the new chain has anything to pop.
        this.parentFragment = fragment;
        DebugLog.logDebug(getClass().getSimpleName(), "setFragmentHandleInteraction:" + parentFragment);
        DebugLog.logDebug(getClass().getSimpleName(), "hasFragmentOnStack:" + hasFragmentOnStackChild());
    }

    public Fragment createChildFragment(Class<? extends Fragment> clazz, Bundle args, int frameLayout,
                                           FragmentTransitions.AnimationSpec spec, boolean addToBackStack) {
        // Same as BaseActivity.createFragment, but against getChildFragmentManager() instead of
        // getSupportFragmentManager().
        return FragmentUtils.findOrAddFragment(clazz, args, getChildFragmentManager(), frameLayout, spec, addToBackStack);
    }

    /**
     * Returning true keeps FragmentCallbacks from making this fragment the title source.
     */
    public boolean shouldSkipBackHandling() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.logDebug(getClass().getSimpleName(), "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.logIntent(data);
    }

    @Override
    public void onAttach(Context context) {
        DebugLog.logDebug(getClass().getSimpleName(), "onAttach");
        super.onAttach(context);
        // With recursive set to false the logger hears only direct children; each child
        // RequestManager registers its own logger when it attaches.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentLifecycleLogger(this), false);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        DebugLog.logDebug(getClass().getSimpleName(), "onContextItemSelected");
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        DebugLog.logDebug(getClass().getSimpleName(), "onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        DebugLog.logDebug(getClass().getSimpleName(), "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        DebugLog.logDebug(getClass().getSimpleName(), "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        DebugLog.logDebug(getClass().getSimpleName(), "onDetach");
        super.onDetach();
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

    @Subscribe
    public void onEvent(SimpleModel event) {

    }

    /// END EventBus ///

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onInflate");
        super.onInflate(context, attrs, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DebugLog.logDebug(getClass().getSimpleName(), "onOptionsItemSelected:" + item.getTitle());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        DebugLog.logDebug(getClass().getSimpleName(), "onPause");
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        DebugLog.logDebug(getClass().getSimpleName(), "onPrepareOptionsMenu");
        super.onPrepareOptionsMenu(menu);
    }

    public boolean hasChildFragment(Class clazz) {
        // Matches by a tag equal to clazz.getSimpleName(), so a fragment added under any other tag
        // is not found.
        return getChildFragmentManager().findFragmentByTag(clazz.getSimpleName()) != null;
    }

    @Override
    public void onResume() {
        DebugLog.logDebug(getClass().getSimpleName(), "onResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns false unless isAdded() is true and isDetached() is false, whatever the stack sizes;
     * otherwise checks the child stack and then walks up parentFragment.
     */
    public boolean hasFragmentOnStackChild() {
        // Fragment stack
        if (isAdded() && !isDetached()) {
            // For example, with an empty child stack and a linked child that has one entry, the
            // recursion returns true; if that linked child is detached, the result is false.
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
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
        FragmentUtils.commitPendingFragments(getChildFragmentManager());
    }

    public boolean shouldSetTitle() {
        // Default true, so every resumed RequestManager becomes the activity's title source unless
        // it overrides this.
        return true;
    }

    public boolean canHandleActionBar() {
        // Default true, so the fragment can become the activity's interaction fragment;
        // EmptyFragment overrides this with false.
        return true;
    }

    public void onSetupComplete() {

    }

    // Called by FragmentLifecycleLogger: the resumed child becomes the next link of the chain.
    public void onChildFragmentResumed(RequestManager fragment) {
        setParentFragment(fragment);
    }

    public String getTitle() {
        // null leaves the activity's title unchanged, because BaseActivity.setTitle ignores null.
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public Toolbar getToolbar() {
        // A non-null toolbar is installed as the activity's action bar each time the fragment
        // resumes.
        return null;
    }
}
