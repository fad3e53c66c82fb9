package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.androidbaselibrary.ui.CenterColoredSizedDrawableTextView;

/**
 * Binding for a layout whose only view is its root, a CenterColoredSizedDrawableTextView, so the
 * bindings array has one slot.
 */
public class CenterTextBinding extends CenterColoredBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // status bit flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  // constructor

  public CenterTextBinding(final DataBindingComponent component, final View root) {
    // Slot count 1 matches the single root view. A null id table means only the root is mapped.
    this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
  }

  public CenterTextBinding(final DataBindingComponent component,
      final View root, final Object[] bindings) {

    // The root view sits in slot 0, and the superclass keeps it as centerTextView.
    super(component, root, 0, (CenterColoredSizedDrawableTextView) bindings[0]);
    // Clears the tag that mapBindings used to find this view.
    centerTextView.setTag(null);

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

  /**
   * Reports pending work while any dirty bit is still set. A new instance starts with all bits
   * set.
   */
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
      // Replaces all bits with the single bit 0x1 rather than OR-ing it in, before requestRebind()
      // is called outside the lock.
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
