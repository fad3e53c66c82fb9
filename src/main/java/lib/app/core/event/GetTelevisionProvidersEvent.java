/*
 * Gives television provider results their own HttpEvent subtype, distinguishable by class from
 * other HTTP results; the constructor hands response and request straight to HttpEvent unchanged.
 */
package lib.app.core.event;

import app.model.pair.HttpEvent;

import f.c.a.request.HttpRequest;
import f.c.a.request.HttpResponse;

/**
 * Posted once per television providers request: response is a ResponseGetTelevisionProviders, or null when the request failed;
 * request is the originating RequestGetTelevisionProviders.
 */
public class GetTelevisionProvidersEvent extends HttpEvent {
    public GetTelevisionProvidersEvent(HttpResponse response, HttpRequest request) {
        super(response, request);
    }
}
