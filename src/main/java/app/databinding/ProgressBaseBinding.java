/*
 * Abstract holder of one ProgressBar, which a subclass resolves from its layout and passes in with
 * component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public ProgressBaseBinding(Object component, View rootView, int j, ProgressBar progressBar) {
    super(component, rootView, j);
    this.progressBar = progressBar;
  }
}
