/*
 * Sets up an activity whose DrawerLayout is tied to the support action bar through an
 * ActionBarDrawerToggle, fills the drawer with a fragment the subclass supplies, and closes the
 * drawer when a navigation item click event arrives on the default EventBus. onCreate builds the
 * toggle and locates the views. onPostCreate and onConfigurationChanged keep the toggle in step.
 * onOptionsItemSelected lets the toggle claim the home button before anything else. Events are
 * only delivered between onStart and onStop, while the activity is registered on the bus.
 */
package com.mivedex.androidcommonlibrary.framework;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.mivedex.androidcommonlibrary.AndroidUtil;
import com.mivedex.androidcommonlibrary.R;
import com.mivedex.androidcommonlibrary.animation.FragmentAnimationUtil;
import com.mivedex.androidcommonlibrary.framework.event.EventNavigationDrawerItemClicked;

import de.greenrobot.event.EventBus;

public abstract class ActivityNavigationDrawerBase extends ActivityBase {
    public static final String TAG = ActivityNavigationDrawerBase.class.getSimpleName();
    /**
     * The drawer panel that every open, close and visibility query targets, so
     * R.id.navigationDrawer has to be the drawer child of R.id.drawerLayout for DrawerLayout to
     * accept it.
     */
    private FrameLayout mNavigationDrawer;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private CharSequence mTitle;//视图标题
    private CharSequence mSubtitle;//视图子标题
    private CharSequence mDrawerTitle;//抽屉标题
    private FrameLayout mContainerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout runs after super.onCreate because its findViewById lookups need the content
        // view to exist already; showNavigationDrawer then fills the R.id.navigationDrawer
        // container that initLayout located.
        initLayout();
        showNavigationDrawer();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means onEvent only fires while the activity
        // is started, and the bus drops its reference to the activity once it stops.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AndroidUtil.logDebug(TAG, "onOptionsItemSelected:" + item.getTitle());

        // The toggle returns true for the home button and opens or closes the drawer itself, so
        // other handlers never see that item.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initLayout() {
        Log.d(TAG, "initLayout");

        // Both titles start as the activity title. mTitle and mSubtitle are restored when the
        // drawer closes, and mDrawerTitle is shown while it is open; a null mSubtitle clears the
        // subtitle on close.
        mTitle = mDrawerTitle = getTitle();
        mSubtitle = null;

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        // Setup the drawer toggle
        final ActionBar actionBar = getSupportActionBar();
        // The toggle is only built when an action bar exists, and the anonymous subclass captures
        // this actionBar for its title updates.
        if (actionBar != null) {
            Log.d(TAG, "actionBar is not null");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.open_drawer,
                    R.string.close_drawer) {

                // True while the drawer is anywhere past its closed position, so the menu is
                // invalidated once per open or close instead of on every slide frame.
                boolean mIsOpening;

                //The state of the drawer is back to settling or idle after closing
                @Override
                public void onDrawerClosed(View view) {
                    super.onDrawerClosed(view);
                    actionBar.setTitle(mTitle);
                    actionBar.setSubtitle(mSubtitle);
                    // Rebuilds the options menu so it can react to the drawer having closed.
                    invalidateOptionsMenu();
                }

                //The state of the drawer is fully open after opening completes
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    actionBar.setTitle(mDrawerTitle);
                    actionBar.setSubtitle(null);
                    invalidateOptionsMenu();
                }

                //The offset (percentage from 0 to 1) of the current drop state transition
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    super.onDrawerSlide(drawerView, slideOffset);
                    // For example, offsets 0.1, 0.5 and 1.0 cause a single invalidate at 0.1, and
                    // sliding back down to 0 causes one more.
                    if (slideOffset > 0 && !mIsOpening) {
                        mIsOpening = true;
                        invalidateOptionsMenu();
                    } else if (slideOffset == 0 && mIsOpening) {
                        mIsOpening = false;
                        invalidateOptionsMenu();
                    }
                }

                //newState为
                //DrawerLayout.STATE_DRAGGING、
                //DrawerLayout.STATE_IDLE 或者
                //DrawerLayout.STATE_SETTLING
                @Override
                public void onDrawerStateChanged(int newState) {
                    super.onDrawerStateChanged(newState);
                }
            };
        }

        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Locate the Key Elements
        mNavigationDrawer = (FrameLayout) findViewById(R.id.navigationDrawer);
        mContainerAd = (FrameLayout) findViewById(R.id.containerAd);
    }

    private void showNavigationDrawer() {
        Fragment fragment = getNavigationDrawerFragment();
        // A null fragment leaves the drawer empty. The fragment is shown with no animation and
        // with false as the back-stack flag.
        if (fragment != null) {
            showFragment(fragment, R.id.navigationDrawer, FragmentAnimationUtil.AnimationMode.NONE, false);
        }
    }

    //抽屉是否可见
    public boolean isDrawerVisible() {
        return mDrawerLayout.isDrawerVisible(mNavigationDrawer);
    }

    //打开抽屉
    public void openDrawer() {
        //如果抽屉处于打开状态，此方法不起作用
        mDrawerLayout.openDrawer(mNavigationDrawer);
    }

    //关闭抽屉
    public void closeDrawer() {
        //如果抽屉处于关闭状态，此方法不起作用
        mDrawerLayout.closeDrawer(mNavigationDrawer);
    }

    //切换抽屉显示与隐藏
    public void toggleDrawer() {
        // isDrawerVisible is also true for a partly dragged drawer, so a half-open drawer is
        // closed rather than opened.
        if (isDrawerVisible()) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    /**
     * EventBus calls this by its onEvent name for each posted EventNavigationDrawerItemClicked
     * while the activity is registered, so picking a drawer item hides the drawer.
     */
    public void onEvent(EventNavigationDrawerItemClicked event) {
        closeDrawer();
    }

    //获取Navigation Drawer Fragment
    protected abstract Fragment getNavigationDrawerFragment();
}
