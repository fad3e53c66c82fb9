/*
 * Hosts one container and swaps between the provider chooser, a loading screen and the listing
 * screen, while keeping the requested screen orientation in step with the setting held by the
 * shared GuideWidgetController. onCreate applies the theme and orientation before it sets the
 * layout. The first fragment is chosen in onPostCreate, and chosen again in onStart when
 * updateToday returns true. Event handlers running on the main thread drive later swaps. A
 * favorites change shows the listing after a short delay. Saved provider settings reload the
 * store, clear the channel selections and start over at the loading screen. On stop, widgets are
 * told to refresh and the data store is saved and committed.
 */
package com.mivedex.usatvguide.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import app.guide.widget.AppDataStore;
import app.guide.widget.GuideWidgetController;
import app.fragments.ChooseProviderFragment;
import app.fragments.LoadingFragment;
import app.fragments.MainFragment;
import app.imageload.fragment.BaseActivity;
import app.imageload.fragment.FragmentTransitions;

import com.mivedex.usatvguide.R;

import app.guide.core.event.FavoritesChangedEvent;
import app.events.OrientationChangedEvent;
import app.guide.tv.event.ProviderSettingsSavedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityMain extends BaseActivity
{
    /**
     * Goes to the loading screen when a provider is already selected, and to the provider chooser
     * otherwise. It runs from onPostCreate and again from onStart.
     */
    public final void showInitialFragment()
    {
        if (GuideWidgetController.getShared().hasProviderSelected())
        {
            showMainFragment();
        }
        else
        {
            showGuideFragment();
        }
    }
    //--------------------------------------------------------------------------------
    public final void applyOrientation()
    {
        // An orientation setting of 0 leaves rotation to the system; any other value locks the
        // screen to portrait.
        if (GuideWidgetController.getShared().getOrientation() == 0)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    //--------------------------------------------------------------------------------
    public final void showGuideFragment()
    {
        // All three show methods replace the content of R.id.containerActivityMain with no
        // animation and pass the same final false argument.
        createFragment(ChooseProviderFragment.class, null, R.id.containerActivityMain, FragmentTransitions.AnimationSpec.NONE, false);
    }
    //--------------------------------------------------------------------------------
    public final void showMainFragment()
    {
        // Shows LoadingFragment; MainFragment is shown by showListingFragment.
        createFragment(LoadingFragment.class, null, R.id.containerActivityMain, FragmentTransitions.AnimationSpec.NONE, false);
    }
    //--------------------------------------------------------------------------------
    public final void showListingFragment()
    {
        createFragment(MainFragment.class, null, R.id.containerActivityMain, FragmentTransitions.AnimationSpec.NONE, false);
    }
    //--------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The style is applied before super.onCreate, so views built from here on pick up the
        // theme.
        getTheme().applyStyle(R.style.AppTheme, true);
        super.onCreate(savedInstanceState);

        // Orientation is requested and the day refreshed before the layout is set. The result of
        // updateToday is ignored here but used in onStart.
        applyOrientation();
        GuideWidgetController.getShared().updateToday();
        setContentView(R.layout.activity_main);
        setupContentView();
    }
    //--------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoritesChangedEvent event)
    {
        // Posts the switch to the main looper with a 100 ms delay instead of replacing the
        // fragment inside the event callback.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                showListingFragmentLater(ActivityMain.this);
            }
        }, 100);
    }
    //--------------------------------------------------------------------------------
    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // The first fragment is chosen here, after the base class has finished its post-create
        // work, not in onCreate.
        showInitialFragment();
    }
    //--------------------------------------------------------------------------------
    @Override
    public void onStart()
    {
        super.onStart();
        // Fragment selection runs again only when updateToday reports true; otherwise the current
        // fragment stays.
        if (GuideWidgetController.getShared().updateToday())
        {
            showInitialFragment();
        }
    }
    //--------------------------------------------------------------------------------
    @Override
    public void onStop()
    {
        // These run before super.onStop: widgets are refreshed, then the store is saved, then
        // committed.
        GuideWidgetController.getShared().sendWidgetRefreshBroadcasts();
        AppDataStore.getInstance().save();
        AppDataStore.getInstance().commit();

        super.onStop();
    }
    //--------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProviderSettingsSavedEvent event)
    {
        // A delay of 0 still defers the work to a later pass of the message loop, after the
        // current event dispatch returns.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The store is reloaded first, then favorites and displayed channels are cleared,
                // and only then is the loading screen shown.
                AppDataStore.getInstance().reload();
                GuideWidgetController.getShared().clearFavoriteChannels();
                GuideWidgetController.getShared().clearDisplayedChannels();
                showMainFragmentLater(ActivityMain.this);
            }
        }, 0);
    }
    //--------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrientationChangedEvent event)
    {
        // Applies the orientation setting again whenever another part of the app announces a
        // change.
        applyOrientation();
    }
    //--------------------------------------------------------------------------------
    public static void showMainFragmentLater(final ActivityMain activityMain)
    {
        // Static wrappers that the posted runnables call; each one forwards to the instance
        // method.
        activityMain.showMainFragment();
    }
    //--------------------------------------------------------------------------------
    public static void showListingFragmentLater(final ActivityMain activityMain)
    {
        activityMain.showListingFragment();
    }
    //--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------
