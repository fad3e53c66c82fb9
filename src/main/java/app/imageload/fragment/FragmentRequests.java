package app.imageload.fragment;

import android.content.Context;

public final class FragmentRequests {

    /**
     * Casts whatever f.b.a.e_2.t returns; a manager that is not a FragmentRequestManager throws
     * ClassCastException here.
     */
    public static FragmentRequestManager getRequestManager(Context context) {
        return (FragmentRequestManager) f.b.a.e_2.t(context);
    }
}
