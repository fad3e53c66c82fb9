/*
 * Binds the channel guide layout by mapping its root and nine id-marked views into a slot array
 * and handing them to the base class. The two-argument constructor calls mapBindings, which fills
 * the array using sViewsWithIds. The array constructor then casts each slot to its view type,
 * clears the root's tag, attaches this binding to the root and marks it dirty. No data is bound,
 * so executeBindings only clears mDirtyFlags, and hasPendingBindings reports whether any bit is
 * still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ChannelGuideBinding extends ChannelGuideBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root layout, so
    // the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.guidelineForTimeLine, 1);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.viewTimeLine, 2);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.viewHeadBg, 3);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtDay, 4);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtTimeSlot0, 5);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtTimeSlot1, 6);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtTimeSlot2, 7);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtTimeSlot3, 8);
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.recyclerViewChannel, 9);
  }

  // views
  public final ConstraintLayout rootLayout;

  // status bit flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  // constructor

  public ChannelGuideBinding(final DataBindingComponent component,
      final View root) {
    // 10 slots cover the root at 0 plus the ids mapped to 1 through 9; a smaller count would leave
    // the higher indices outside the array.
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
  }

  public ChannelGuideBinding(final DataBindingComponent component,
      final View root, final Object[] bindings) {

    // Slots are reordered to match the base constructor: for example, slot 1
    // (guidelineForTimeLine) goes first as guideline, and slot 2 (viewTimeLine) goes last as
    // timeLine.
    super(component, root, 0, (Guideline) bindings[1], (RecyclerView) bindings[9],
        (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
        (TextView) bindings[7], (TextView) bindings[8], (View) bindings[3],
        (View) bindings[2]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);

    setRootTag(root);
    // Runs after the views are stored, so the flags become 0x1 and a rebind is requested;
    // hasPendingBindings returns true until executeBindings runs.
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
      // Sets the flags to 0x1 under the lock, then schedules work with requestRebind() outside it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * No observable fields are tracked, so every localFieldId falls to default and returns false.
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
