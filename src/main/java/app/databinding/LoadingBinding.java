/*
 * Binds a loading screen: a ConstraintLayout root containing a progress bar. The progress bar is
 * mapped to slot 1 and handed to ProgressBaseBinding, and the root is kept as rootLayout. The
 * root's tag is cleared and this binding is attached to the root before invalidateAll marks it
 * dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingBinding extends ProgressBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Created at its declaration so that the static block below, which runs after it in textual
   * order, can fill it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.progressBarLoading, 1);
  }

  // views
  public final ConstraintLayout rootLayout;

  // status bit flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  // constructor

  public LoadingBinding(final DataBindingComponent component,
      final View root) {
    // Two slots: rootLayout at 0 and progressBarLoading at 1.
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
  }

  public LoadingBinding(final DataBindingComponent component,
      final View root, final Object[] bindings) {

    // The base constructor stores the progress bar first; rootLayout can only be assigned after
    // super returns.
    super(component, root, 0, (ProgressBar) bindings[1]);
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
    // Resets the flags to a single bit under the lock. requestRebind() runs outside the lock.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * No observed fields exist, so every localFieldId returns false.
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
