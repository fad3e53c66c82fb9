/*
 * Wraps an inflated channel listing layout: a ConstraintLayout root with a header view, a channel
 * name text, a favorite check box and a nested RecyclerView, all resolved once by id. The
 * constructor maps them into a five-slot array and passes them to ChannelItemBindingBase in that
 * class's parameter order. It then registers itself on the root. No data is bound, so each rebind
 * only resets the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.androidbaselibrary.ui.ColoredSizedDrawableTextView;
import com.mivedex.usatvguide.R;

public class ChannelListingBinding extends ChannelItemBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.viewHeadBg, 1);
    viewsWithIds.put(R.id.txtChannelNameAndNumber, 2);
    viewsWithIds.put(R.id.chkFavoriteChannel, 3);
    viewsWithIds.put(R.id.recyclerViewChannelListing, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ChannelListingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  public ChannelListingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts pick slots by index: 3 (chkFavoriteChannel) goes to checkBox, 4 to recyclerView, 2
    // (txtChannelNameAndNumber) to coloredTextView and 1 (viewHeadBg) to contentView.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[3]
        , (RecyclerView) bindings[4]
        , (ColoredSizedDrawableTextView) bindings[2]
        , (View) bindings[1]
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
      // A nonzero value means invalidateAll has run since the last executeBindings.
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
    // The superclass gets a local field count of 0, so no observable reports here and every id
    // returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
  public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
  }

}
