package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose root is the single TextView, label.
 */
public class LabelBinding extends LabelBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // status bit flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  // constructor

  public LabelBinding(final DataBindingComponent component,
      final View root) {
    // One slot with no id table: the root TextView is the only view mapped.
    this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
  }

  public LabelBinding(final DataBindingComponent component,
      final View root, final Object[] bindings) {

    // Slot 0 is both the root and label.
    super(component, root, 0, (TextView) bindings[0]);
    // Clears the tag that the mapping relied on.
    label.setTag(null);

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
    synchronized (this) {
      // Flags are set to 0x1 under the lock, and requestRebind() runs after the lock is released.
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
