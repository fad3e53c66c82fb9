/*
 * Abstract holder of one ViewPager, which a subclass passes in with component, root and the local
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {

    public final ViewPager viewPager;

    public ViewPagerBaseBinding(Object component, View rootView, int j, ViewPager viewPager) {
        super(component, rootView, j);
        this.viewPager = viewPager;
    }
}
