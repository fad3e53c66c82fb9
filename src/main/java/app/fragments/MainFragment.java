/*
 * Root screen with a bottom navigation bar, a five-page ViewPager and a banner ad. The bar's three
 * items map to pager pages 0, 2 and 4 (listings hub, search, settings), and the odd pages hold
 * EmptyFragment placeholders. selectTab switches pages, or calls onReselected on the page when it
 * is already showing. EventBus events open dialogs: a channel and program selection opens
 * ProgramDetailsFragment, and cache-clear, sync-started and sync-error events open the calendar,
 * orientation and channel-selection choosers. bindViews must run first, because all of these go
 * through binding or pagerAdapter.
 */
package app.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import app.databinding.MainBaseBinding;
import app.events.ChannelProgramSelectedEvent;
import app.events.ClearCacheEvent;
import app.events.SyncErrorEvent;
import app.events.SyncStartedEvent;
import app.imageload.fragment.EmptyFragment;
import app.imageload.fragment.RequestManager;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.TelevisionChannel;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;

import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends RequestManager {

    public ActionBarDrawerToggle actionMode;
    public MainBaseBinding binding;
    public TabPagerAdapter pagerAdapter;

    /**
     * Supplies the five pager pages and remembers each one it creates, so that selectTab can reach
     * the fragment on screen.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Slots are filled only when getItem creates a page, so getFragment can return null for a
         * page not yet created.
         */
        public Fragment[] fragments = new Fragment[5];

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only the three content pages have titles; positions 1 and 3 return an empty string.
            switch (position) {
                case 0:
                    return getString(R.string.matrix);
                case  2:
                    return getString(R.string.find);
                case 4:
                    return getString(R.string.settings);
                default:
                    return "";
            }
        }

        @Override
        public Fragment getItem(int position) {
            Fragment instance = null;

            final Bundle args = new Bundle();

            switch (position) {
                case 0:
                    instance = new ListingsHubFragment();
                    break;
                case  2:
                    instance = new SearchFragment();
                    break;
                case  4:
                    instance = new SettingsHubFragment();
                    break;
                default:
                    // Positions 1 and 3 land here. They fill the gaps between the pages the bottom
                    // bar targets.
                    instance = new EmptyFragment();
                    break;
            }

            instance.setArguments(args);
            // FragmentPagerAdapter calls getItem only when its fragment manager has no fragment
            // for the position, so a page restored by the manager never passes through here and
            // its slot stays null.
            fragments[position] = instance;
            return instance;
        }

        public Fragment getFragment(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            // Must stay equal to the size of fragments and cover every case in getItem, or getItem
            // would index past the array.
            return 5;
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, which tells the pager to treat every page as
            // changed whenever the data set changes.
            return -2;
        }
    }

    public MainFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        final Bundle args = getArguments();
        restoreArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // Re-runs the whole ad setup, including MobileAds.initialize and a new ad request, on
        // every configuration change such as a rotation.
        setupAds();
    }

    //region EventBus

    @Subscribe
    public void onEvent(final ChannelProgramSelectedEvent event) {
        final TelevisionChannel channel = event.channel;
        // Events without a channel are ignored; the program is passed on as is and may be null.
        if (channel != null) {
            showChannelDialog(channel, event.program);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        actionMode.onOptionsItemSelected(item);

        // Never returns normally.
        throw null;
    }

    /**
     * A ClearCacheEvent opens the calendar chooser through showAppDialog; the handler and dialog
     * names do not match what is shown.
     */
    @Subscribe
    public void onEvent(final ClearCacheEvent event) {
        showAppDialog();
    }

    @Subscribe
    public void onEvent(final SyncStartedEvent event) {
        // A SyncStartedEvent opens the orientation chooser.
        showAboutDialog();
    }

    @Subscribe
    public void onEvent(final SyncErrorEvent event) {
        // A SyncErrorEvent opens the channel-selection dialog.
        showUpdateDialog();
    }

    //endregion

    //region Private methods

    public final void bindViews(View view) {
        // View Binding.
        binding = (MainBaseBinding) DataBindingUtil.bind(view);

        // Views.
        setupAds();
        // Order matters. Ads and the bar read binding, and the bar's listener calls selectTab,
        // which falls back to index 0 while pagerAdapter is still null.
        setupBottomNavigation();
        setupViewPager();
    }

    public final RequestManager getCurrentFragment() {
        RequestManager fragment = null;

        if (pagerAdapter != null) {
            // This can be null when the page at the current item has not yet passed through
            // getItem.
            fragment = (RequestManager) pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
        }

        return fragment;
    }

    public final int getCurrentTabIndex() {
        int tabIndex = 0;

        if (pagerAdapter != null) {
            tabIndex = binding.viewPager.getCurrentItem();
        }

        return tabIndex;
    }

    public final void restoreArguments(Bundle args) {
    }

    public final void selectTab(int index) {
        // Example: on page 2, tapping Search again finds index 2 and calls onReselected on the
        // SearchFragment, while tapping Settings jumps to page 4 with no smooth scroll.
        if (getCurrentTabIndex() != index) {
            binding.viewPager.setCurrentItem(index, false);
        } else {
            RequestManager fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.onReselected();
            }
        }
    }

    public final void setupAds() {
        // Initializes the ads SDK with the app id from resources, then loads one banner request
        // into adView.
        MobileAds.initialize(requireContext().getApplicationContext(), getString(R.string.admob_app_id));

        final AdRequest.Builder builder = new AdRequest.Builder();

        // Devices added with addTestDevice receive test ads instead of live ones for this request.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("8E23F8EB40DB4162D2C3746C42256822");
        builder.addTestDevice("75A4B4511B9A2A3AC82BFD790640A51E");
        builder.addTestDevice("11BA9F9634CC52ECA082CD2DB0EDD334");
        builder.addTestDevice("4FAC427019A051E690D445C3F69312AC");
        builder.addTestDevice("E7315AD2C373580C6BE3E02F1A621B93");
        builder.addTestDevice("F7D06F2635409480E7B91B325EE01D12");
        builder.addTestDevice("C3CDC7B50928B88F3DB3300BBD2EB84F");
        builder.addTestDevice("6B661D513F6582E68439C623A4A25CD3");
        builder.addTestDevice("75BB5DF9461745E14C2DF6B112A3D0E9");

        AdRequest request = builder.build();
        binding.adView.loadAd(request);
    }

    public final void setupBottomNavigation() {
        // Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.matrix, R.drawable.ic_apps_black_18dp, R.color.colorPrimary);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.find, R.drawable.ic_search_black_18dp, R.color.colorPrimary);
        // Only three items exist, so the bar reports positions 0 to 2, which the listener below
        // maps onto pager pages.
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.settings, R.drawable.ic_settings_black_18dp, R.color.colorPrimary);

        // Add items
        binding.bottomNavigation.addItem(item1);
        binding.bottomNavigation.addItem(item2);
        binding.bottomNavigation.addItem(item3);

        binding.bottomNavigation.setColored(false);

        // Change colors
        binding.bottomNavigation.setAccentColor(ContextCompat.getColor(requireContext(), R.color.colorAccent));

        binding.bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // Show default tab.
        binding.bottomNavigation.setCurrentItem(0);

        // Set listeners
        binding.bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Bar positions map to pager pages by doubling: 0 goes to 0, 1 to 2 and 2 to 4.
                // Returning true lets the bar mark the tapped item as selected.
                switch (position) {
                    case 0:
                        selectTab(0);
                        break;
                    case 1:
                        selectTab(2);
                        break;
                    case 2:
                        selectTab(4);
                        break;
                }

                return true;
            }
        });
    }

    public final void setupViewPager() {
        // The child fragment manager makes the pages owned by this fragment, so they are saved and
        // restored along with it.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        binding.viewPager.setAdapter(pagerAdapter);
    }

    public final void showAppDialog() {
        final ChooseCalendarDialog fragment = ChooseCalendarDialog.newInstance();

        fragment.show(requireFragmentManager(), ChooseCalendarDialog.TAG);
    }

    public final void showAboutDialog() {
        final ChooseOrientationDialog fragment = ChooseOrientationDialog.newInstance();

        fragment.show(requireFragmentManager(), ChooseOrientationDialog.TAG);
    }

    public final void showChannelDialog(TelevisionChannel channel, TelevisionProgram program) {
        // The third argument to newInstance is passed as null here.
        final ProgramDetailsFragment fragment = ProgramDetailsFragment.newInstance(channel, program, null);

        fragment.show(getFragmentManager(), ProgramDetailsFragment.TAG);
    }

    public final void showUpdateDialog() {
        final ChannelSelectionFragment fragment = ChannelSelectionFragment.newInstance();

        fragment.show(requireFragmentManager(), ChannelSelectionFragment.TAG);
    }

    //endregion
}
