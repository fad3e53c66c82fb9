/*
 * Receives the provider list parsed from the data key and returns it, together with the zip-code
 * request that asked for it, as a GetTelevisionProvidersEvent.
 */
package com.mivedex.usatvguide.model.exchange;

import com.google.gson.annotations.SerializedName;
import com.mivedex.usatvguide.model.domain.ProvidersData;

import lib.app.core.event.GetTelevisionProvidersEvent;
import app.model.pair.HttpEvent;
import f.c.a.request.HttpRequest;

import java.io.Serializable;

public class ResponseGetTelevisionProviders extends ResponseApp implements Serializable {

    @SerializedName("data")
    public ProvidersData providersData;

    public ResponseGetTelevisionProviders() {
        super();
    }

    /**
     * The request must be a RequestGetTelevisionProviders, or the cast throws.
     */
    @Override
    public HttpEvent getReturnedEvent(HttpRequest request) {
        return new GetTelevisionProvidersEvent(this, (RequestGetTelevisionProviders) request);
    }

}
