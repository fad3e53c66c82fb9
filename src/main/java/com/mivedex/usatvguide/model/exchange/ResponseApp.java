/*
 * Base class for this package's responses; every response reports success regardless of content.
 */
package com.mivedex.usatvguide.model.exchange;

import f.c.a.request.HttpResponse;

public abstract class ResponseApp extends HttpResponse {
    @Override
    public boolean isSuccessful() {
        return true;
    }
}
