/*
 * Base binding holding two final Button references, supplied in auto-then-portrait order by the
 * subclass constructor after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBindingBase extends ViewDataBinding {
  @NonNull
  public final Button autoButton;

  @NonNull
  public final Button portraitButton;

  public TwoButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button autoButton, Button portraitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once; both fields stay fixed for the binding's lifetime.
    this.autoButton = autoButton;
    this.portraitButton = portraitButton;
  }
}
