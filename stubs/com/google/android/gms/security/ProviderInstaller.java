// Stand-in for com.google.android.gms.security.ProviderInstaller (play-services-basement, Google
// Maven only): the platform security provider is left as it is.
package com.google.android.gms.security;

import android.content.Context;

public class ProviderInstaller {
    public static void installIfNeeded(Context context) {
    }
}
