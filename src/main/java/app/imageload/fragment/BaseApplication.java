package app.imageload.fragment;

public abstract class BaseApplication extends e.r.b {
    public static final String TAG = BaseApplication.class.getSimpleName();


    // Library initialisation; a failure is only printed.
    public final void initSdk() {
        try {
            f.d.b.c.j.a.a(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        DebugLog.logDebug(TAG, "onCreate");
        super.onCreate();
        // Exceptions are caught so startup continues; an Error still propagates out of onCreate.
        initSdk();
    }
}
