/*
 * Multidex application base that, on each process start, logs, calls super.onCreate and then
 * initSdk. initSdk asks ProviderInstaller to install the security provider if needed, and any
 * exception is only printed, so startup continues.
 */
package app.imageload.fragment;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.security.ProviderInstaller;

public abstract class BaseApplication extends MultiDexApplication {
    public static final String TAG = BaseApplication.class.getSimpleName();


    // Library initialisation; a failure is only printed.
    public final void initSdk() {
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        DebugLog.logDebug(TAG, "onCreate");
        super.onCreate();
        initSdk();
    }
}
