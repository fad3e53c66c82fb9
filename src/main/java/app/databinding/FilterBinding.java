/*
 * Wraps an inflated search-and-filter layout. Its ConstraintLayout root holds a category
 * RadioGroup of five radio buttons, a divider view, a text input with its layout, a clear button,
 * a result RecyclerView and a loading bar. Construction maps all twelve ids plus the root into a
 * thirteen-slot array and hands the views to FilterBindingBase in that constructor's parameter
 * order. It then tags the root with this binding. There are no bound variables, so invalidateAll
 * and executeBindings only raise and clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mivedex.usatvguide.R;

public class FilterBinding extends FilterBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.rgpFilterCategory, 1);
    viewsWithIds.put(R.id.rbtCategoryAll, 2);
    viewsWithIds.put(R.id.rbtCategoryMovies, 3);
    viewsWithIds.put(R.id.rbtCategorySports, 4);
    viewsWithIds.put(R.id.rbtCategoryFamily, 5);
    viewsWithIds.put(R.id.rbtCategoryNews, 6);
    viewsWithIds.put(R.id.viewFilterCategory, 7);
    viewsWithIds.put(R.id.tilSearch, 8);
    viewsWithIds.put(R.id.edtSearch, 9);
    viewsWithIds.put(R.id.btnClear, 10);
    viewsWithIds.put(R.id.recyclerViewResult, 11);
    viewsWithIds.put(R.id.contentLoadingProgressBar, 12);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public FilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: slot 0 for the root and slots 1 through 12 as listed in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }

  public FilterBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order differs from slot order, so each cast names its slot: 10 (btnClear) is the
    // clear button, 12 the progress bar, 9 (edtSearch) the search field, 11 the results list, 1
    // the radio group and 7 the divider view.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[10]
        , (ContentLoadingProgressBar) bindings[12]
        , (TextInputEditText) bindings[9]
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[4]
        , (RecyclerView) bindings[11]
        , (RadioGroup) bindings[1]
        , (TextInputLayout) bindings[8]
        , (View) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then stores this binding on it.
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
