/*
 * Wraps an inflated details layout: a ConstraintLayout root with four groups (provider, calendar,
 * orientation, displayed channels), each a label, a value text and a covering view, plus an app
 * version text. The constructor maps the thirteen ids and the root into a fourteen-slot array and
 * passes the views to ProviderDetailsBindingBase. It then clears the root's layout tag and
 * registers this binding on it. No variables are bound, so rebinding only resets the dirty flag.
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

public class ProviderDetailsBinding extends ProviderDetailsBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.lblProvider, 1);
    viewsWithIds.put(R.id.txtProvider, 2);
    viewsWithIds.put(R.id.coverProvider, 3);
    viewsWithIds.put(R.id.lblCalendar, 4);
    viewsWithIds.put(R.id.txtCalendar, 5);
    viewsWithIds.put(R.id.coverCalendar, 6);
    viewsWithIds.put(R.id.lblOrientation, 7);
    viewsWithIds.put(R.id.txtOrientation, 8);
    viewsWithIds.put(R.id.coverOrientation, 9);
    viewsWithIds.put(R.id.lblDisplayedChannels, 10);
    viewsWithIds.put(R.id.txtDisplayedChannels, 11);
    viewsWithIds.put(R.id.coverDisplayedChannels, 12);
    // Slots run in groups of three per item (label, text, cover) from 1 to 12; the version text
    // takes slot 13.
    viewsWithIds.put(R.id.txtAppVersion, 13);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ProviderDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }

  public ProviderDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views go up in alphabetical order of their id names, not slot order: coverCalendar (slot 6)
    // is first, txtProvider (slot 2) is last, and lblProvider (slot 1) is the eighth view.
    super(bindingComponent, root, 0
        , (View) bindings[6]
        , (View) bindings[12]
        , (View) bindings[9]
        , (View) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[13]
        , (TextView) bindings[5]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag attaches this binding.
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
  /**
   * Any variable id is accepted and ignored.
   */
  public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
  }

}
