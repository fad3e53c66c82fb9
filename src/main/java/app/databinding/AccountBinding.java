/*
 * Wraps an inflated account layout whose ConstraintLayout root holds two TextViews, resolving them
 * once by id and exposing them as final fields. The constructor maps the view tree, hands the text
 * views to TwoTextBindingBase and registers itself on the root; nothing else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivedex.usatvguide.R;

public class AccountBinding extends TwoTextBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // The value is the array slot that mapBindings fills for that id; slot 0 holds the root.
    viewsWithIds.put(R.id.txtAccountType, 1);
    viewsWithIds.put(R.id.txtAccountName, 2);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set; the constructor's invalidateAll lowers it to 1 and executeBindings
   * clears it to 0.
   */
  public long mDirtyFlags = -1L;

  public AccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  public AccountBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (txtAccountName) becomes accountName and slot 1 (txtAccountType) becomes accountType,
    // following the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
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
