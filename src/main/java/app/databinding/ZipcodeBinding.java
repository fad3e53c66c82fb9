/*
 * Wraps an inflated zip code entry layout: a ConstraintLayout root with a text input layout, its
 * edit field and a RecyclerView of providers, each resolved once by id. The constructor maps them
 * into a four-slot array, hands them to ZipcodeBindingBase, then clears the root's layout tag and
 * stores this binding on it. No variables are bound, so rebinding only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mivedex.usatvguide.R;

public class ZipcodeBinding extends ZipcodeBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tilZipcode, 1);
    viewsWithIds.put(R.id.edtZipcode, 2);
    viewsWithIds.put(R.id.recyclerViewTelevisionProvider, 3);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ZipcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the three listed ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  public ZipcodeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (edtZipcode) goes to zipcodeField and slot 3 goes to providerList; slot 1, the
    // TextInputLayout, is passed last.
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextInputLayout) bindings[1]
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
        // Returns true for any id without storing the object.
        return true;
  }

}
