/*
 * Binds a program card: a CardView root holding one text view. mapBindings fills two slots, and
 * the text view in slot 1 goes to TextBaseBinding as textView. The card in slot 0 is kept as
 * rootCard with its tag cleared. The constructor ends by attaching this binding to the root and
 * calling invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgramCardBinding extends TextBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Allocated at its declaration so that the static block that follows can put txtProgram into it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtProgram, 1);
  }

  // views
  public final CardView rootCard;

  // status bit flags
  public long mDirtyFlags = 0xffffffffffffffffL;

  // constructor

  public ProgramCardBinding(final DataBindingComponent component,
      final View root) {
    // Two slots: rootCard at 0 and txtProgram at 1.
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
  }

  public ProgramCardBinding(final DataBindingComponent component,
      final View root, final Object[] bindings) {

    super(component, root, 0, (TextView) bindings[1]);
    rootCard = (CardView) bindings[0];
    rootCard.setTag(null);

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
    // Overwrites the flags with 0x1 under the lock; requestRebind() then runs outside it.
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
