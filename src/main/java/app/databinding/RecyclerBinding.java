/*
 * Binds a layout that consists of a single RecyclerView as its root. With no includes and no id
 * map, mapBindings fills one slot with the root. The array constructor hands that slot to
 * RecyclerBaseBinding, clears its tag, attaches this binding and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding extends RecyclerBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the only view used is the root, which mapBindings puts in slot 0 without an id
   * map.
   */
  public static final SparseIntArray sViewsWithIds = null;

  // status bit flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  // constructor

  public RecyclerBinding(final DataBindingComponent component,
      final View root) {
    // One slot, holding the root RecyclerView.
    this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
  }

  public RecyclerBinding(final DataBindingComponent component,
      final View root, final Object[] bindings) {

    super(component, root, 0, (RecyclerView) bindings[0]);
    recyclerView.setTag(null);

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
    // Returns true while any dirty bit is set. Only executeBindings() clears them.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Marks the binding dirty again.
  public void invalidateAll() {
    // Set to exactly 0x1 under the lock; requestRebind() follows outside it.
    synchronized (this) {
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
