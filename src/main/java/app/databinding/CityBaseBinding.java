/*
 * Abstract holder of two text views, nameText and typeText, which a subclass resolves from its
 * layout and passes to the constructor along with component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CityBaseBinding extends ViewDataBinding {

    public final TextView nameText;

    public final TextView typeText;

    public CityBaseBinding(Object component, View rootView, int j, TextView cityText, TextView nameText, TextView typeText) {
        super(component, rootView, j);
        this.nameText = nameText;
        this.typeText = typeText;
    }
}
