/*
 * Base binding storing one final FrameLayout reference that the subclass resolves and passes in
 * after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameHostBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  public FrameHostBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
