package app.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import app.databinding.MainBaseBinding;
import app.events.ChannelProgramSelectedEvent;
import app.events.ClearCacheEvent;
import app.events.SyncErrorEvent;
import app.events.SyncStartedEvent;
import app.imageload.fragment.PlaceholderFragment;
import app.imageload.fragment.RequestManager;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.TelevisionChannel;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;

import f.a.a.a;

public class MainFragment extends RequestManager {

    public e.a.k.b actionMode;
    public MainBaseBinding binding;
    public TabPagerAdapter pagerAdapter;

    /**
     * There are five pages, but only 0, 2 and 4 have content; 1 and 3 are placeholders and are
     * never reached from the bottom navigation.
     */
    public class TabPagerAdapter extends e.l.a.l_2 {

        /**
         * Slots are filled only when p creates a page, so getFragment can return null for a page
         * not yet created.
         */
        public Fragment[] fragments = new Fragment[5];

        public TabPagerAdapter(e.l.a.h_2 fm) {
            super(fm);
        }

        @Override
        public CharSequence e(int position) {
            switch (position) {
                case 0:
                    return I(R.string.matrix);
                case  2:
                    return I(R.string.find);
                case 4:
                    return I(R.string.settings);
                default:
                    return "";
            }
        }

        @Override
        public Fragment p(int position) {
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
                    instance = new PlaceholderFragment();
                    break;
            }

            // Every page gets a Bundle, even an empty one.
            instance.h1(args);
            fragments[position] = instance;
            return instance;
        }

        public Fragment getFragment(int position) {
            return fragments[position];
        }

        @Override
        public int c() {
            return 5;
        }

        @Override
        public int d(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, which makes the pager rebuild pages whenever the
            // data set changes.
            return -2;
        }
    }

    public MainFragment() {
        super();
    }

    @Override
    public void e0(Bundle savedInstanceState) {
        super.e0(savedInstanceState);

        i1(false);

        final Bundle args = o();
        restoreArguments(args);
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);

        bindViews(view);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // Ads are set up again on each configuration change, and also once in bindViews.
        setupAds();
    }

    //region EventBus

    @m.a.a.l_2
    public void onEvent(final ChannelProgramSelectedEvent event) {
        final TelevisionChannel channel = event.channel;
        if (channel != null) {
            showChannelDialog(channel, event.program);
        }
    }

    @Override
    public boolean s0(MenuItem item) {
        actionMode.a(item);

        // Never returns normally.
        throw null;
    }

    @m.a.a.l_2
    public void onEvent(final ClearCacheEvent event) {
        showAppDialog();
    }

    @m.a.a.l_2
    public void onEvent(final SyncStartedEvent event) {
        showAboutDialog();
    }

    @m.a.a.l_2
    public void onEvent(final SyncErrorEvent event) {
        showUpdateDialog();
    }

    //endregion

    //region Private methods

    public final void bindViews(View view) {
        // View Binding.
        binding = (MainBaseBinding) e.k.e_2.a(view);

        // Views.
        setupAds();
        setupBottomNavigation();
        setupViewPager();
    }

    public final RequestManager getCurrentFragment() {
        RequestManager fragment = null;

        if (pagerAdapter != null) {
            // The cast assumes every page is a RequestManager.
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

    /**
     * Tapping the tab that is already shown calls onReselected on its page instead of switching.
     */
    public final void selectTab(int index) {
        if (getCurrentTabIndex() != index) {
            // Switches tabs without animation.
            binding.viewPager.N(index, false);
        } else {
            RequestManager fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.onReselected();
            }
        }
    }

    public final void setupAds() {
        f.d.b.c.a.n.a(b1().getApplicationContext(), I(R.string.admob_app_id));

        final f.d.b.c.a.e_2.a builder = new f.d.b.c.a.e_2.a();

        // The request builder is given these identifiers before the request is built.
        builder.c("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.c("8EEC6073B18784316D98F4EF289EFE78");
        builder.c("75B01D4699D50F8D9DD0703711E1F4ED");
        builder.c("118CAFBB01BB609D85F18EED5176F150");
        builder.c("4F6D28C834E8076FA584625B1F1B3DAD");
        builder.c("E7BBB378D8B7A578B0ADE958E1C7241B");
        builder.c("F7BCD2A2CCC5EA97957114AB77BA475A");
        builder.c("C3127B59B4BA28FA999F544590B2D3B0");
        builder.c("6B3D30DC713B654FB774B440454C6D37");
        builder.c("756FA728514EE77933F708DD66D05EBE");

        f.d.b.c.a.e_2 request = builder.d();
        binding.adView.b(request);
    }

    public final void setupBottomNavigation() {
        // Create items
        a item1 = new a(R.string.matrix, R.drawable.ic_apps_black_18dp, R.color.colorPrimary);
        a item2 = new a(R.string.find, R.drawable.ic_search_black_18dp, R.color.colorPrimary);
        a item3 = new a(R.string.settings, R.drawable.ic_settings_black_18dp, R.color.colorPrimary);

        // Add items
        binding.bottomNavigation.f(item1);
        binding.bottomNavigation.f(item2);
        binding.bottomNavigation.f(item3);

        // Tabs appear in the order added, and the selection listener below maps positions 0/1/2 to
        // pager pages 0/2/4.
        binding.bottomNavigation.setColored(false);

        // Change colors
        binding.bottomNavigation.setAccentColor(e.h.f.a.d(b1(), R.color.colorAccent));

        binding.bottomNavigation.setTitleState(AHBottomNavigation.h_2.ALWAYS_SHOW);

        // Show default tab.
        binding.bottomNavigation.setCurrentItem(0);

        // Set listeners
        binding.bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.g_2() {
            @Override
            public boolean a(int position, boolean wasSelected) {
                // Any other position is ignored, but the selection is still accepted.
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
        // setupViewPager runs after setupBottomNavigation, so pagerAdapter stays null until then,
        // and getCurrentTabIndex returns 0 in the meantime.
        pagerAdapter = new TabPagerAdapter(p());

        binding.viewPager.setAdapter(pagerAdapter);
    }

    public final void showAppDialog() {
        final ChooseCalendarDialog fragment = ChooseCalendarDialog.newInstance();

        fragment.z1(c1(), ChooseCalendarDialog.TAG);
    }

    public final void showAboutDialog() {
        final ChooseOrientationDialog fragment = ChooseOrientationDialog.newInstance();

        fragment.z1(c1(), ChooseOrientationDialog.TAG);
    }

    public final void showChannelDialog(TelevisionChannel channel, TelevisionProgram program) {
        final ProgramDetailsFragment fragment = ProgramDetailsFragment.newInstance(channel, program, null);

        fragment.z1(v(), ProgramDetailsFragment.TAG);
    }

    public final void showUpdateDialog() {
        final ChannelSelectionFragment fragment = ChannelSelectionFragment.newInstance();

        fragment.z1(c1(), ChannelSelectionFragment.TAG);
    }

    //endregion
}
