/*
 * Wraps an inflated channel row: a ConstraintLayout root with a drawable text view and a check
 * box, looked up once by id and exposed through ChannelCheckBindingBase. The constructor maps the
 * tree, passes both views up, registers itself on the root and schedules a rebind that merely
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.androidbaselibrary.ui.ColoredSizedDrawableTextView;
import com.mivedex.usatvguide.R;

public class ChannelCheckBinding extends ChannelCheckBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.txtChannel, 1);
    viewsWithIds.put(R.id.chkSelected, 2);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ChannelCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 3 covers slot 0 for the root and slots 1 and 2 from viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  public ChannelCheckBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order is check box then text, so slot 2 (chkSelected) is cast first and slot 1
    // (txtChannel) second.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[2]
        , (ColoredSizedDrawableTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the layout tag on the root before setRootTag stores this binding there.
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
