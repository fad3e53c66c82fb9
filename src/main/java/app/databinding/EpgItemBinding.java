/*
 * Binds a program detail item: a ConstraintLayout root with fifteen id-marked child views, from
 * the category view and images to a reminder checkbox, a share button and a description. The
 * two-argument constructor maps the layout into a sixteen-slot array. The array constructor casts
 * each slot to the type ProgramDetailsLayoutBinding expects and keeps the root as rootLayout. It
 * then clears the root's tag, attaches this binding to the root and calls invalidateAll. Since
 * nothing is bound to data, the only state is mDirtyFlags, which is set under the instance lock
 * and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EpgItemBinding extends ProgramDetailsLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 15 hold the child views; slot 0 is reserved for the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.viewCategory, 1);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.imgBackgroundImage, 2);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.viewBackgroundImageTint, 3);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.imgImage, 4);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtTitle, 5);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtSeasonAndEpisode, 6);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtTime, 7);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtChannel, 8);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtDivider01, 9);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtNewOrLive, 10);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtDivider02, 11);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtTVRating, 12);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.chkReminder, 13);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.btnShare, 14);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtDescription, 15);
  }

  // views
  public final ConstraintLayout rootLayout;

  // status bit flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  // constructor

  public EpgItemBinding(final DataBindingComponent component,
      final View root) {
    // 16 is the root slot plus the fifteen mapped ids; this count must grow if an id with a higher
    // slot is added.
    this(component, root, ViewDataBinding.mapBindings(component, root, 16, sIncludes, sViewsWithIds));
  }

  public EpgItemBinding(final DataBindingComponent component,
      final View root, final Object[] bindings) {

    // The arguments follow the superclass constructor's order, not slot order: slot 14 (btnShare)
    // and slot 13 (chkReminder) come first and slot 1 (viewCategory) comes last, so each cast must
    // match the view type in its position.
    super(component, root, 0, (ImageButton) bindings[14], (CheckBox) bindings[13],
        (ImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[8],
        (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[11],
        (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[12],
        (TextView) bindings[7], (TextView) bindings[5], (View) bindings[3],
        (View) bindings[1]);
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
    synchronized (this) {
      // The flags become exactly 0x1 under the lock, and requestRebind() runs after the lock is
      // released.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * No observable fields are registered, so each localFieldId hits default and returns false, and
   * no field change triggers a rebind.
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
