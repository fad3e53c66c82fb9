/*
 * Placeholder RequestManager whose view is a bare View and which returns false from
 * canHandleActionBar, so FragmentCallbacks never makes it the interaction fragment.
 */
package app.imageload.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EmptyFragment extends RequestManager {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare View built from getActivity(); nothing is inflated.
        return new View(getActivity());
    }

    @Override
    public boolean canHandleActionBar() {
        return false;
    }
}
