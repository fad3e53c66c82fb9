/*
 * Wraps an inflated layout with a ConstraintLayout root and two buttons, found once by id and
 * exposed through TwoButtonBindingBase. Construction maps the tree, passes the buttons up, tags
 * the root with this binding and requests a first rebind. That rebind only clears the dirty flag,
 * because there are no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivedex.usatvguide.R;

public class AutoPortraitBinding extends TwoButtonBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.btnAuto, 1);
    viewsWithIds.put(R.id.btnPortrait, 2);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public AutoPortraitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids listed in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  public AutoPortraitBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 (btnAuto) goes to autoButton and slot 2 (btnPortrait) goes to portraitButton.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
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
    // The flag is raised before the rebind is scheduled, so hasPendingBindings reports true until
    // executeBindings runs.
    requestRebind();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  /**
   * Ignores both arguments and reports every variable as accepted.
   */
  public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
  }

}
