/*
 * Binds the program guide layout, whose root is a FrameLayout holding a channel icon and name, a
 * time progress bar, current and next program labels, a hint row and a loading container. The
 * two-argument constructor maps the layout into twelve slots. The array constructor casts them in
 * the order ProgramGuideBaseBinding takes, and the base class stores slot 0 as rootLayout. The
 * constructor then clears the root's tag, attaches this binding and marks it dirty.
 * executeBindings, hasPendingBindings and invalidateAll share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgramGuideBinding extends ProgramGuideBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 11 hold the child views; slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.imgChannelIcon, 1);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtChannel, 2);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.pgbTime, 3);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtProgramCurrent, 4);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtProgramNext, 5);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.hintContainer, 6);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtPrevious, 7);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtLaunch, 8);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtNext, 9);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.containerLoading, 10);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtLoadingReason, 11);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ProgramGuideBinding(final DataBindingComponent component,
                               final View root) {
        // 12 slots: the root at 0 plus the eleven mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    public ProgramGuideBinding(final DataBindingComponent component,
                               final View root, final Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 10 (containerLoading)
        // comes first, and slot 0, the root, comes last as rootLayout.
        super(component, root, 0, (LinearLayout) bindings[10], (LinearLayout) bindings[6], (ImageView) bindings[1], (ProgressBar) bindings[3], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (FrameLayout) bindings[0]);
        // rootLayout is set by the base constructor, so its tag can only be cleared after super
        // returns.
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
        // The check and the read of mDirtyFlags happen under the same lock that invalidateAll and
        // executeBindings write under.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so each localFieldId returns false.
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
