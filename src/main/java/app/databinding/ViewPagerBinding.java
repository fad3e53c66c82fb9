package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding whose layout root is the ViewPager itself.
 */
public class ViewPagerBinding extends ViewPagerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ViewPagerBinding(final DataBindingComponent component,
                            final View root) {
        // One slot with no id table, so only the root ViewPager is mapped.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    public ViewPagerBinding(final DataBindingComponent component,
                            final View root, final Object[] bindings) {
        // Slot 0 holds the root ViewPager.
        super(component, root, 0, (ViewPager) bindings[0]);
        // Clears the root tag after mapping.
        viewPager.setTag(null);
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
        // Returns true while any bit is set. executeBindings() is the only shown code that clears
        // the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks the binding dirty again.
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than OR-ing, so the flags become 0x1 before requestRebind() is
            // called.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
