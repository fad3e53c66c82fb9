/*
 * Abstract holder of one TextView, label, which a subclass passes in along with component, root
 * and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {

    public final TextView label;

    public LabelBaseBinding(Object component, View rootView, int j, TextView label) {
        super(component, rootView, j);
        this.label = label;
    }
}
