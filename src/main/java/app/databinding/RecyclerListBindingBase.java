/*
 * Base binding that stores one final RecyclerView reference, passed in by the subclass after
 * ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
