/*
 * Carries the provider CSS text, which arrives as plain text and reaches providerCSS only through
 * the JSON wrapping defined in RequestGetProviderCSS.
 */
package com.mivedex.usatvguide.model.exchange;

import com.google.gson.annotations.SerializedName;

import lib.app.core.event.GetProviderCssEvent;
import app.model.pair.HttpEvent;
import f.c.a.request.HttpRequest;

import java.io.Serializable;

public class ResponseGetProviderCSS extends ResponseApp implements Serializable {

    public ResponseGetProviderCSS() {
        super();
    }

    @SerializedName("providerCSS")
    public String providerCSS;

    /**
     * Expects a RequestGetProviderCSS; any other request fails the cast.
     */
    @Override
    public HttpEvent getReturnedEvent(HttpRequest request) {
        return new GetProviderCssEvent(this, (RequestGetProviderCSS) request);
    }

}
