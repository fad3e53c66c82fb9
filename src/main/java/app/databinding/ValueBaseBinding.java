/*
 * Abstract holder of one TextView, textView, which a subclass supplies along with component, root
 * and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ValueBaseBinding extends ViewDataBinding {

  public final TextView textView;

  public ValueBaseBinding(Object component, View rootView, int j, TextView textView) {
    super(component, rootView, j);
    this.textView = textView;
  }
}
