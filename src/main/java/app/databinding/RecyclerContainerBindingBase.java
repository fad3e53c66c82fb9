/*
 * Base binding keeping one final RecyclerView reference that the subclass passes in after
 * resolving it from the inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Calls ViewDataBinding first, as Java requires, then stores the list.
   */
  public RecyclerContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
