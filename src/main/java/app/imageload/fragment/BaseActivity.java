/*
 * Base activity that routes back presses, the action-bar home button and the title through
 * whichever RequestManager fragments FragmentCallbacks reports as resumed. attachBaseContext
 * installs FragmentCallbacks on the support fragment manager, and those callbacks call
 * setInteractionFragment, updateHomeButton and setTitleFragment, which set the two fields this
 * class reads. Both the back key and the home button end in onBackPressed, which asks
 * interactionFragment first and falls back to the framework. The activity is on the default
 * EventBus only between onStart and onStop, so title refreshes and sticky permission-rationale
 * events reach it only while started, and permission results are forwarded to PermissionManager.
 */
package app.imageload.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.model.event.TitleChangedEvent;
import app.model.permission.PermissionRationaleEvent;
import app.util.PermissionManager;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Source of the action-bar title and subtitle read by refreshTitle; when it is null, both are
     * cleared to empty text.
     */
    public RequestManager titleFragment;
    /**
     * The fragment asked first on back presses and when deciding whether the home button shows; it
     * is set from FragmentCallbacks.onFragmentResumed.
     */
    public RequestManager interactionFragment;

    public void setupContentView() {
        // Called by subclasses after setContentView: turns autofill off for the whole layout.
        // setImportantForAutofill exists only from API 26, so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Tell the system that views in the layout are unimportant for autofill.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    /**
     * True when either stack is non-empty; false when the back-stack entry count is 0 and no
     * interaction fragment is set.
     */
    public boolean hasFragmentOnStack() {
        // Fragment stack
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Any entry on the activity's own back stack is enough, and the interaction fragment
            // is then not consulted.
            return true;
        }
        // Interaction fragment stack
        if (interactionFragment != null) {
            // Delegates to the fragment, which checks its child stack and then follows its
            // parentFragment chain.
            return interactionFragment.hasFragmentOnStackChild();
        }
        return false;
    }

    public void updateHomeButton() {
        // Shows the up arrow exactly when hasFragmentOnStack finds something to go back to; for
        // example, an empty activity stack plus an interaction fragment with one child entry gives
        // true.
        setActionBarState(hasFragmentOnStack());
    }

    public void setTitleFragment(RequestManager titleFragment) {
        this.titleFragment = titleFragment;
        // Applied at once, so the action bar matches the fragment that was just registered.
        refreshTitle();
    }

    public void setInteractionFragment(RequestManager fragment) {
        // Replaces any earlier fragment, so only the one set last is asked on back presses.
        this.interactionFragment = fragment;
        DebugLog.logDebug(getClass().getSimpleName(), "setFragmentHandleInteraction:" + fragment);
        DebugLog.logDebug(getClass().getSimpleName(), "hasFragmentOnStack:" + hasFragmentOnStack());
    }

    public final void setActionBarState(boolean hasFragmentOnStack) {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() may return null; the action bar state is then left unchanged.
        if (actionBar != null) {
            // All three flags take the same value, so the home icon and the up arrow appear and
            // disappear together.
            actionBar.setHomeButtonEnabled(hasFragmentOnStack);
            actionBar.setDisplayShowHomeEnabled(hasFragmentOnStack);
            actionBar.setDisplayHomeAsUpEnabled(hasFragmentOnStack);
        }
    }

    public void setSubtitle(CharSequence subtitle) {
        // A null subtitle leaves the current one in place; refreshTitle passes an empty string,
        // not null, when it needs to clear it.
        if (subtitle != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setSubtitle(subtitle);
            }
        }
    }


    public Fragment createFragment(Class<? extends Fragment> clazz, Bundle args, int frameLayout,
                                    FragmentTransitions.AnimationSpec spec, boolean addToBackStack) {
        // FragmentUtils.findOrAddFragment does the work against the activity's support fragment
        // manager, with frameLayout as the container id and spec as the transition choice.
        return FragmentUtils.findOrAddFragment(clazz, args, getSupportFragmentManager(), frameLayout, spec, addToBackStack);
    }

    public final void refreshTitle() {
        if (titleFragment != null) {
            // getTitle and getSubtitle return null by default in RequestManager, and a null value
            // leaves the bar's current text unchanged, because setTitle and setSubtitle ignore
            // null.
            setTitle(titleFragment.getTitle());
            setSubtitle(titleFragment.getSubtitle());
        } else {
            // Empty strings are passed rather than null so that the overridden setTitle and
            // setSubtitle really clear the text.
            setTitle("");
            setSubtitle("");
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Registered before onCreate with recursive set to true, so fragments inside child
        // fragment managers also report to FragmentCallbacks; every later fragment resume goes
        // through it.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentCallbacks(this), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.logDebug(getClass().getSimpleName(), "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        DebugLog.logIntent(data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        DebugLog.logDebug(getClass().getSimpleName(), "onBackPressed");
        boolean handled = false;

        // Handle interaction fragment back handling
        if (interactionFragment != null) {
            // True when the fragment, its parentFragment chain or its child back stack consumed
            // the press.
            handled = interactionFragment.handleBackPressed();
        }

        // Fall back to the default back handling if the interaction fragment did not handle it.
        if (!handled) {
            DebugLog.logDebug(getClass().getSimpleName(), "Back was not handled in any fragment");
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DebugLog.logDebug(getClass().getSimpleName(), "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        DebugLog.logDebug(getClass().getSimpleName(), "onCreateOptionsMenu");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        DebugLog.logDebug(getClass().getSimpleName(), "onDestroy");
        super.onDestroy();
    }

    /// EventBus ///

    @Subscribe
    public void onEvent(TitleChangedEvent event) {
        refreshTitle();
    }

    /**
     * The event is sticky, so one posted while the activity was stopped is delivered when onStart
     * registers again; PermissionManager receives this activity together with the event.
     */
    @Subscribe(sticky = true)
    public void onEvent(PermissionRationaleEvent event) {
        DebugLog.logDebug(getClass().getSimpleName(), "EventRequestPermission:" + event.toString());
        PermissionManager.getInstance().handleRationaleEvent(this, event);
    }

    /// END EventBus ///

    @Override
    public void onNewIntent(Intent intent) {
        DebugLog.logDebug(getClass().getSimpleName(), "onNewIntent");
        DebugLog.logIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DebugLog.logDebug(getClass().getSimpleName(), "onOptionsItemSelected:" + item.getTitle());
        switch (item.getItemId()) {
            // The up arrow shares the back path, so interaction fragments get to pop their child
            // entries before the activity itself handles back.
            case android.R.id.home:
                // Simulate back behaviour
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        DebugLog.logDebug(getClass().getSimpleName(), "onPause");
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        DebugLog.logDebug(getClass().getSimpleName(), "onPostCreate");
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        DebugLog.logDebug(getClass().getSimpleName(), "onPostResume");
        super.onPostResume();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        DebugLog.logDebug(getClass().getSimpleName(), "onPrepareOptionsMenu");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Every result is forwarded to the PermissionManager singleton.
        PermissionManager.getInstance().handleRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        DebugLog.logDebug(getClass().getSimpleName(), "onRestart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        DebugLog.logDebug(getClass().getSimpleName(), "onResume");
        DebugLog.logIntentWithTag(getIntent(), "getIntent()");
        super.onResume();
    }

    @Override
    public void onStart() {
        DebugLog.logDebug(getClass().getSimpleName(), "onStart");
        super.onStart();
        // onStop calls unregister(this) before super.onStop(), so the register/unregister pair
        // brackets the started period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        DebugLog.logDebug(getClass().getSimpleName(), "onStop");
        // Unregistering before super.onStop means no event is delivered to the activity once it
        // has begun stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onUserLeaveHint() {
        DebugLog.logDebug(getClass().getSimpleName(), "onUserLeaveHint");
        super.onUserLeaveHint();
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title is ignored, and getSupportActionBar() can also return null, in which case
        // nothing changes.
        if (title != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }
}
