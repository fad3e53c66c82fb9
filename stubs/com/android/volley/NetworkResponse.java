// Stand-in for Volley's com.android.volley.NetworkResponse (only the members VolleyGsonRequest uses).
package com.android.volley;

import java.util.Map;

public class NetworkResponse {

    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }
}
