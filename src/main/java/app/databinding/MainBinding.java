/*
 * Binds the main screen layout, a ConstraintLayout root holding an ad banner, a bottom navigation
 * bar and a view pager. The two-argument constructor maps the layout into four slots using
 * sViewsWithIds. The array constructor casts slots 1 to 3 for MainBaseBinding and keeps slot 0 as
 * rootLayout. It then clears the root's tag, attaches this binding to the root and marks it dirty.
 * executeBindings only resets mDirtyFlags, because no data is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.lanmefen.androidbaselibrary.ui.NotScrollableViewPager;
import com.google.android.gms.ads.AdView;
import com.mivedex.usatvguide.R;

public class MainBinding extends MainBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // adView, bottomNavigation and viewPagerMain take slots 1, 2 and 3 in that order, matching
        // the casts in the array constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.bottomNavigation, 2);
        sViewsWithIds.put(R.id.viewPagerMain, 3);
    }

    // views
    public final ConstraintLayout rootLayout;

    // status bit flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    // constructor

    public MainBinding(final DataBindingComponent component,
                       final View root) {
        // Four slots: the root at 0 and the three mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public MainBinding(final DataBindingComponent component,
                       final View root, final Object[] bindings) {

        super(component, root, 0, (AdView) bindings[1], (AHBottomNavigation) bindings[2], (NotScrollableViewPager) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound here, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks the binding dirty again.
    public void invalidateAll() {
        // The flags become 0x1 under the instance lock, and requestRebind() is called only after
        // the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * With no observable fields, every localFieldId falls to default and returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object object) {
                return true;
    }

}
