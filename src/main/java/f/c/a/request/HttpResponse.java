/*
 * Base for parsed responses; getReturnedEvent turns one into its request's posted event.
 */
package f.c.a.request;

import app.model.pair.HttpEvent;

import java.io.Serializable;

public abstract class HttpResponse implements Serializable {

    public HttpStatus httpStatus;
    public abstract HttpEvent getReturnedEvent(HttpRequest obj);
    public abstract boolean isSuccessful();
}
