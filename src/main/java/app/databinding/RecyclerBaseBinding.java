/*
 * Abstract holder of one RecyclerView, which a subclass passes in along with component, root and
 * the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object component, View rootView, int j, RecyclerView recyclerView) {
        super(component, rootView, j);
        this.recyclerView = recyclerView;
    }
}
