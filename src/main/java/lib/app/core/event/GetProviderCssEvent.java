/*
 * Gives provider CSS results their own HttpEvent subtype, distinguishable by class from other HTTP
 * results; the constructor hands response and request straight to HttpEvent.
 */
package lib.app.core.event;

import app.model.pair.HttpEvent;

import f.c.a.request.HttpRequest;
import f.c.a.request.HttpResponse;

/**
 * Posted once per provider CSS request: response is a ResponseGetProviderCSS, or null when the request failed;
 * request is the originating RequestGetProviderCSS.
 */
public class GetProviderCssEvent extends HttpEvent {
    public GetProviderCssEvent(HttpResponse response, HttpRequest request) {
        super(response, request);
    }
}
