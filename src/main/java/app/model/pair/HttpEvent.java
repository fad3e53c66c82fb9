/*
 * Serializable event that pairs an HTTP request with its response; the constructor sets both
 * public fields, and neither is checked for null.
 */
package app.model.pair;

import app.model.BaseModel;

import f.c.a.request.HttpRequest;
import f.c.a.request.HttpResponse;

import java.io.Serializable;

public abstract class HttpEvent extends BaseModel implements Serializable {
    public HttpResponse response;
    public HttpRequest request;

    public HttpEvent(HttpResponse response, HttpRequest request) {
        this.response = response;
        this.request = request;
    }
}
