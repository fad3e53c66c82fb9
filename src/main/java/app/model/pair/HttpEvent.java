package app.model.pair;

import app.model.BaseModel;

import f.c.a.request.HttpRequest;
import f.c.a.request.HttpResponse;

import java.io.Serializable;

/**
 * Pairs a response with a request; the constructor does no null checks and both fields stay
 * public.
 */
public abstract class HttpEvent extends BaseModel implements Serializable {
    public HttpResponse primary;
    public HttpRequest secondary;

    public HttpEvent(HttpResponse primary, HttpRequest secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
