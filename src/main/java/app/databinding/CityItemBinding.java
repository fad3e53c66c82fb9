/*
 * Binds a city list item whose root is a card holding three id-marked text views. mapBindings
 * fills a four-slot array, and the array constructor casts the slots for the base class. It then
 * clears the card's tag, attaches this binding to the root and marks it dirty with invalidateAll.
 * No data is bound, so the dirty flags only go from 0x1 back to 0 when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CityItemBinding extends CityBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because mapBindings places the root card in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtType, 1);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtCity, 2);
        sViewsWithIds.put(com.mivedex.usatvguide.R.id.txtName, 3);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    public final CardView rootCard;

    public CityItemBinding(final DataBindingComponent component,
                           final View root) {
        // Four slots: the card at 0 and the three ids at 1 to 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public CityItemBinding(final DataBindingComponent component,
                           final View root, final Object[] bindings) {
        // nameText receives slot 3 (txtName) and typeText receives slot 1 (txtType), so the
        // argument order here must follow the base constructor, not the slot numbers.
        super(component, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // The root card comes from slot 0 and is kept as rootCard so its tag can be cleared on the
        // next line.
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound here, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks the binding dirty again.
    public void invalidateAll() {
        synchronized (this) {
            // Flags become 0x1 under the lock, then requestRebind() is called.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object object) {
                return true;
    }

}
