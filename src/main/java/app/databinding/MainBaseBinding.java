/*
 * Abstract holder of the main screen's views: a banner AdView, an AHBottomNavigation bar and a
 * NotScrollableViewPager. A subclass resolves these from the layout and passes them to the
 * constructor, which stores each one in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.lanmefen.androidbaselibrary.ui.NotScrollableViewPager;
import com.google.android.gms.ads.AdView;

public abstract class MainBaseBinding extends ViewDataBinding {

    public final AdView adView;

    public final AHBottomNavigation bottomNavigation;

    public final NotScrollableViewPager viewPager;

    public MainBaseBinding(Object component, View rootView, int j, AdView adView, AHBottomNavigation bottomNavigation, NotScrollableViewPager viewPager) {
        super(component, rootView, j);
        this.adView = adView;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }
}
