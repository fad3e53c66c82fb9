/*
 * Binds a layout whose root is a single TextView. Given no includes and no id map, mapBindings
 * fills one slot with that root. The array constructor passes it to ValueBaseBinding as textView,
 * clears its tag, attaches this binding to the root and marks it dirty with invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ValueBinding extends ValueBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because the root TextView is the only view and needs no id mapping.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ValueBinding(final DataBindingComponent component,
                        final View root) {
        // One slot, for the root TextView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    public ValueBinding(final DataBindingComponent component,
                        final View root, final Object[] bindings) {
        super(component, root, 0, (TextView) bindings[0]);
        textView.setTag(null);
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
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings write it
        // under, so after construction a call sees either 0x1 or 0.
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
            // Overwrites the flags with 0x1 before requestRebind() is called.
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
