/*
 * Exposes one shared Bootstrap through a holder class; its init takes a context and does nothing
 * with it.
 */
package app.util;

import android.content.Context;

public class Bootstrap {

    public static Bootstrap getInstance() {
        return BootstrapHolder.get();
    }

    public void init(Context context) {
    }

    public static class BootstrapHolder {

        public static final Bootstrap instance = new Bootstrap();

        public static Bootstrap get() {
            return instance;
        }
    }


}
