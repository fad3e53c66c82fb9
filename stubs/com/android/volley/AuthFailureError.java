// Stand-in for Volley's com.android.volley.AuthFailureError (thrown by Request's header/param/body getters).
package com.android.volley;

public class AuthFailureError extends VolleyError {
}
