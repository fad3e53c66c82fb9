/*
 * A Volley request that sends either a Gson-serialized JSON body or form parameters and parses the
 * response JSON into clazz. Dates are read and written through the given GsonDateTypeAdapter. Each
 * override returns the caller's value when it is set and Volley's default otherwise. Parsed
 * objects reach the success listener, and decoding or JSON errors reach the error listener as
 * ParseError.
 */
package com.mivedex.androidcommonlibrary.net;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.mivedex.androidcommonlibrary.json.GsonDateTypeAdapter;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Map;

public class VolleyGsonRequest<T> extends Request<T> {
    private static String TAG = VolleyGsonRequest.class.getSimpleName();
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final Map<String, String> postParams;
    private final Object postBody;
    private final Response.Listener<T> listener;
    private Gson gson;

    public VolleyGsonRequest(RequestMethod requestMethod, String url,
                             Class<T> clazz,
                             Map<String, String> headers,
                             Map<String, String> postParams,
                             Object postBody,
                             GsonDateTypeAdapter gsonDateTypeAdapter,
                             Response.Listener<T> listener,
                             Response.ErrorListener errorListener) {
        // Every RequestMethod other than GET maps to Volley's POST.
        super(requestMethod.equals(RequestMethod.GET) ? Method.GET : Method.POST, url, errorListener);
        Log.d(TAG, url);
        this.clazz = clazz;
        this.headers = headers;
        this.postParams = postParams;
        this.postBody = postBody;
        this.listener = listener;
        GsonBuilder builder = new GsonBuilder();
        // Every Date in both the body and the response uses the adapter, so unparseable dates come
        // back as null fields.
        builder.registerTypeAdapter(Date.class, gsonDateTypeAdapter);
        gson = builder.create();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Null headers fall back to Volley's default map.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return postParams != null ? postParams : super.getParams();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] body = null;
        try {
            if (postBody != null) {
                Log.d(TAG, gson.toJson(postBody));
            }
            // A JSON postBody takes precedence over postParams. If encoding fails, super.getBody
            // gives the form-encoded parameters from getParams instead.
            body = postBody != null ? gson.toJson(postBody).getBytes(getParamsEncoding()) : super.getBody();
        } catch (Exception e) {
            body = super.getBody();
        }
        return body;
    }

    @Override
    public String getBodyContentType() {
        // The content type follows the same choice as getBody: JSON when there is a postBody,
        // otherwise Volley's form default.
        return postBody != null ? "application/json; charset=" + getParamsEncoding() : super.getBodyContentType();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response results = null;
        try {
            // The charset comes from the response Content-Type header through parseCharset.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Log.d(TAG, json);
            // Cache headers are parsed so Volley can cache the response.
            return Response.success(
                    gson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Encoding and JSON syntax errors both become a ParseError for the error listener.
            results = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            results = Response.error(new ParseError(e));
        }
        return results;
    }

    public enum RequestMethod {
        GET, POST
    };

}
