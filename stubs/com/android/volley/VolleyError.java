// Stand-in for Volley's com.android.volley.VolleyError (base of Volley's request errors).
package com.android.volley;

public class VolleyError extends Exception {

    public VolleyError() {
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
