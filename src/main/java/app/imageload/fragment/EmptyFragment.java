package app.imageload.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EmptyFragment extends RequestManager {
    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare View built from j(); nothing is inflated.
        return new View(j());
    }

    @Override
    public boolean canHandleActionBar() {
        // Keeps this placeholder out of back handling and the home button state.
        return false;
    }
}
