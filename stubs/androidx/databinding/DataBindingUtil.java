// Stand-in for androidx.databinding.DataBindingUtil (androidx.databinding:databinding-runtime,
// Google Maven only): bind(View) finds the layout from the root tag "layout/<name>_0" through the
// app's generated androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    /**
     * Always null, because this stub has no setDefaultComponent, which the library uses to set it.
     */
    private static DataBindingComponent sDefaultComponent = null;

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = (T) ViewDataBinding.getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tagObj = root.getTag();
        if (!(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tagObj);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
        }
        return (T) sMapper.getDataBinder(sDefaultComponent, root, layoutId);
    }
}
