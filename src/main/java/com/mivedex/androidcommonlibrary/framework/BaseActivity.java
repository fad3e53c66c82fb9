/*
 * Provides an activity base that hosts a navigation drawer, an ad banner and content fragments,
 * all inside R.layout.activity_base, and shows fragments through ShowFragmentUtil. onCreate hands
 * the activity to the shared BaseApplication, reads the AdMob unit id, inflates the layout, builds
 * the drawer toggle and the banner, then shows the drawer fragment and the home page. Content
 * fragments report through the FragmentBaseListener callbacks. These record the current fragment
 * and push its title and subtitle to the action bar unless the drawer is showing. Back presses go
 * first to an open drawer, then to that fragment, and last to the default behaviour.
 */
package com.mivedex.androidcommonlibrary.framework;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mivedex.androidcommonlibrary.AndroidUtil;
import com.mivedex.androidcommonlibrary.R;
import com.mivedex.androidcommonlibrary.animation.FragmentAnimationUtil;
import com.mivedex.androidcommonlibrary.uicomponent.AboutFragment;
import com.mivedex.androidcommonlibrary.uicomponent.HelpFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends ActionBarActivity implements FragmentManager.OnBackStackChangedListener, FragmentBase.FragmentBaseListener {
    public static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Read from the static BaseApplication.mInstance at construction time, so it holds whatever
     * instance was set when the activity object was created.
     */
    public final BaseApplication mApplication;
    private CharSequence mTitle;//视图标题
    private CharSequence mSubtitle;//视图子标题
    private CharSequence mDrawerTitle;//抽屉标题
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private FrameLayout mNavigationDrawer;
    private AdView adView;
    private String mAdMobId;
    private FrameLayout mAdContainer;
    /**
     * The most recently resumed FragmentBase, set by onFragmentResume and asked to handle back
     * presses in performBack; it stays null until a fragment reports in.
     */
    private FragmentBase mCurrentContentFragment;

    public BaseActivity() {
        super();
        mApplication = BaseApplication.mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidUtil.logDebug(TAG, AndroidUtil.getDisplayMetricsInfo());
        AndroidUtil.logDebug(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // The AdMob id is read before initLayout because reCreateAd, which initLayout calls, uses
        // mAdMobId to decide whether to build a banner.
        mApplication.initActivity(this);

        mAdMobId = mApplication.getAdMobId();

        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // setContentView has to come before initLayout, because initLayout looks up drawerLayout,
        // navigationDrawer and containerAd in this layout.
        setContentView(R.layout.activity_base);
        initLayout();
        showFirstPage();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with CalligraphyContextWrapper lets Calligraphy apply its
        // fonts to the views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        AndroidUtil.logDebug(TAG, "onPostCreate");
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onStart() {
        AndroidUtil.logDebug(TAG, "onStart");
        super.onStart();
        // Each EasyTracker activityStart here is paired with activityStop in onStop, so analytics
        // sees the activity's visible span.
        EasyTracker.getInstance().activityStart(this);//开启统计分析
    }

    @Override
    public void onRestart() {
        AndroidUtil.logDebug(TAG, "onRestart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        AndroidUtil.logDebug(TAG, "onResume");
        AndroidUtil.logIntent(TAG, getIntent());
        super.onResume();
        // The banner is resumed after super.onResume and paused before super.onPause, keeping ad
        // refresh inside the activity's foreground time.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onPostResume() {
        AndroidUtil.logDebug(TAG, "onPostResume");
        super.onPostResume();
    }

    @Override
    public void onPause() {
        AndroidUtil.logDebug(TAG, "onPause");
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        AndroidUtil.logDebug(TAG, "onStop");
        super.onStop();
        EasyTracker.getInstance().activityStop(this);//停止统计分析
    }

    @Override
    public void onDestroy() {
        AndroidUtil.logDebug(TAG, "onDestroy");
        // release destroys the banner and calls mApplication.release before super.onDestroy runs.
        release();
        super.onDestroy();
    }

    @Override
    public void onUserLeaveHint() {
        AndroidUtil.logDebug(TAG, "onUserLeaveHint");
        super.onUserLeaveHint();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AndroidUtil.logDebug(TAG, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        AndroidUtil.logIntent(TAG, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        AndroidUtil.logDebug(TAG, "onNewIntent");
        AndroidUtil.logIntent(TAG, intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AndroidUtil.logDebug(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        mDrawerToggle.onConfigurationChanged(newConfig);
        // The toggle gets the new configuration before the application-wide orientation handling
        // runs.
        BaseApplication.handleOrientationChange();
    }

    @Override
    public void onBackPressed() {
        AndroidUtil.logDebug(TAG, "onBackPressed");
        // The default back behaviour, which may finish the activity, only runs when performBack
        // reports that nothing consumed the press.
        boolean result = performBack();
        if (!result) {
            //if nobody handle this event
            super.onBackPressed();
        }
    }

    //关闭抽屉或者调用当前内容fragment的返回
    //如果处理该事件返回true，否则返回false
    public boolean performBack() {
        boolean result = false;
        // An open or partly dragged drawer takes priority: the press just closes it. Otherwise the
        // current content fragment decides, and with no fragment the result stays false.
        if (isDrawerVisible()) {
            closeDrawer();
            result = true;
        } else if (mCurrentContentFragment != null) {
            Log.d(TAG, "mCurrentContentFragment is not null");
            result = mCurrentContentFragment.onBackPressed();
        } else {
            Log.d(TAG, "mCurrentContentFragment is null");
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AndroidUtil.logDebug(TAG, "onCreateOptionsMenu");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        AndroidUtil.logDebug(TAG, "onPrepareOptionsMenu");
        // While the drawer is visible, every item in the menu is hidden. The toggle's
        // invalidateOptionsMenu calls on slide, open and close make this method run again as the
        // drawer moves.
        if (isDrawerVisible()) {
            AndroidUtil.logDebug(TAG, "isDrawerVisible is true");
            for (int i = 0; i < menu.size(); i++)
                menu.getItem(i).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AndroidUtil.logDebug(TAG, "onOptionsItemSelected:" + item.getTitle());

        // The toggle consumes the home button to open or close the drawer before any subclass
        // handling.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initLayout() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // mTitle and mSubtitle hold the content page's titles for when the drawer closes, and
        // mDrawerTitle is the fixed title shown while the drawer is open.
        mTitle = mDrawerTitle = getTitle();
        mSubtitle = null;

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        // Setup the drawer toggle
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.open_drawer,
                R.string.close_drawer) {

            // Tracks whether the drawer has left its closed position, so each open or close
            // invalidates the menu once rather than on every slide frame.
            boolean mIsOpening;

            //The state of the drawer is back to settling or idle after closing
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                getSupportActionBar().setTitle(mTitle);
                getSupportActionBar().setSubtitle(mSubtitle);
                invalidateOptionsMenu();
            }

            //The state of the drawer is fully open after opening completes
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getSupportActionBar().setTitle(mDrawerTitle);
                getSupportActionBar().setSubtitle(null);
                invalidateOptionsMenu();
            }

            //The offset (percentage from 0 to 1) of the current drop state transition
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // For example, offsets 0.2, 0.7 and 1.0 cause one invalidate at 0.2, so the menu
                // items are hidden as soon as dragging starts; a return to 0 causes one more.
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

        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Locate the Key Elements
        mNavigationDrawer = (FrameLayout) findViewById(R.id.navigationDrawer);
        mAdContainer = (FrameLayout) findViewById(R.id.containerAd);

        //生成广告
        reCreateAd();
    }

    //生成广告
    public void reCreateAd() {
        // Premium users get the banner destroyed and the container emptied. A non-premium user
        // with no AdMob id is left unchanged.
        if (mApplication.isPremium()) {
            if (adView != null) {
                adView.destroy();
            }
            mAdContainer.removeAllViews();
        } else {
            if (mAdMobId != null) {
                // Any previous banner is destroyed before a new one replaces it, so calling this
                // repeatedly keeps only one live AdView in the container.
                if (adView != null) {
                    adView.destroy();
                }
                adView = new AdView(this);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(mAdMobId);
                //重新布局
                mAdContainer.removeAllViews();
                mAdContainer.addView(adView);
                // The request is only issued once the view is attached to the container and has
                // both its size and its unit id.
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    //destroy ad、release application
    private void release() {
        AndroidUtil.logDebug(TAG, "release");
        // adView may be null when no banner was ever created (a premium user or no AdMob id),
        // hence the check.
        if (adView != null) {
            adView.destroy();
        }
        mApplication.release();
    }

    //显示关于对话框
    public void showAboutFragment() {
        AboutFragment.newInstance().show(getSupportFragmentManager(), AboutFragment.TAG);
    }

    //显示帮助提示对话框
    public void showHelpFragment() {
        HelpFragment.newInstance().show(getSupportFragmentManager(), HelpFragment.TAG);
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
        if (isDrawerVisible()) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    //显示第一个页面
    private void showFirstPage() {
        // The drawer fragment is shown first, then the home page.
        showNavigationDrawer();
        showHome();
    }

    //显示Navigation Drawer
    private void showNavigationDrawer() {
        FragmentBase fragment = getNavigationDrawerFragment();
        if (fragment != null) {
            showFragment(fragment, R.id.navigationDrawer, FragmentAnimationUtil.AnimationMode.NONE, false);
        }
    }

    //显示home
    protected void showHome() {
        // The returned fragment is ignored, so any showing of the home page has to happen inside
        // the subclass's getHomeFragment.
        getHomeFragment();
    }

    //显示Fragment
    protected Fragment showFragment(Class<? extends FragmentBase> fragmentClass, Bundle arguments,
                                    int containerViewId, FragmentAnimationUtil.AnimationMode animationMode, boolean addToBackstack) {
        // Builds and shows a fragment of the given class with these arguments in containerViewId
        // through the activity's support FragmentManager, returning what ShowFragmentUtil gives
        // back.
        Fragment fragment = ShowFragmentUtil.showFragment(fragmentClass, arguments, getSupportFragmentManager(),
                containerViewId, animationMode, addToBackstack);
        return fragment;
    }

    //显示Fragment
    protected Fragment showFragment(FragmentBase fragment,
                                    int containerViewId,
                                    FragmentAnimationUtil.AnimationMode animationMode, boolean addToBackstack) {
        // Same as the class-based overload, but shows an existing fragment instance.
        return ShowFragmentUtil.showFragment(fragment, getSupportFragmentManager(),
                containerViewId, animationMode, addToBackstack);
    }

    //回退到指定Fragment
    protected void goBackToFragment(Class<? extends FragmentBase> fragmentClass) {
        // Pops the support back stack according to ShowFragmentUtil's rules for the given fragment
        // class.
        ShowFragmentUtil.goBackToFragment(fragmentClass, getSupportFragmentManager());
    }

    //回退到上一个Fragment
    protected void goBackToPreviousFragment() {
        ShowFragmentUtil.goBackToPreviousFragment(getSupportFragmentManager());
    }

    //Called whenever the contents of the back stack change.
    @Override
    public void onBackStackChanged() {
        // Only logs the name of each entry in order from the bottom of the stack; it changes no
        // state.
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        AndroidUtil.logDebug(TAG, "entryCount:" + entryCount);
        for (int i = 0; i < entryCount; i++) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(i);
            AndroidUtil.logDebug(TAG, entry.getName());
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is always stored. It reaches the action bar now only when the drawer is
        // hidden; otherwise onDrawerClosed shows it later, so a title set while the drawer is open
        // appears once the drawer closes.
        mTitle = title;
        if (!isDrawerVisible()) {
            getSupportActionBar().setTitle(mTitle);
        }
    }

    public void setSubtitle(CharSequence subTitle) {
        AndroidUtil.logDebug(TAG, "setSubtitle is null:" + (subTitle == null));
        mSubtitle = subTitle;
        // Follows the same rule as setTitle: the stored subtitle is shown now if the drawer is
        // hidden, or restored by onDrawerClosed.
        if (!isDrawerVisible()) {
            getSupportActionBar().setSubtitle(mSubtitle);
        }
    }

    @Override
    public void onFragmentResume(FragmentBase fragment) {
        // The fragment that last resumed becomes the back-press target, and its title and subtitle
        // replace the action bar text, both through the drawer-aware setters.
        mCurrentContentFragment = fragment;
        setTitle(fragment.getTitle());
        setSubtitle(fragment.getSubtitle());
    }

    @Override
    public void onFragmentPause(FragmentBase fragment) {

    }

    @Override
    public void onFragmentTitleChanged(FragmentBase fragment) {
        // Lets a fragment refresh the action bar text without resuming; mCurrentContentFragment is
        // left as it is.
        setTitle(fragment.getTitle());
        setSubtitle(fragment.getSubtitle());
    }

    //获取主页Fragment
    protected abstract FragmentBase getHomeFragment();

    //获取Navigation Drawer Fragment
    protected abstract FragmentBase getNavigationDrawerFragment();
}
