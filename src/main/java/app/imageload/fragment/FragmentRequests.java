package app.imageload.fragment;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class FragmentRequests {

    /**
     * Casts whatever Glide.with returns; a manager that is not a FragmentRequestManager throws
     * ClassCastException here.
     */
    public static FragmentRequestManager getRequestManager(Context context) {
        return (FragmentRequestManager) Glide.with(context);
    }
}
