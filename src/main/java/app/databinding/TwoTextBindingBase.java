/*
 * Base binding holding two final TextView references, taken in name-then-type order from the
 * subclass constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountType;

  /**
   * Both parameters are TextViews, so a swapped pair would still compile.
   */
  public TwoTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountName, TextView accountType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountName = accountName;
    this.accountType = accountType;
  }
}
