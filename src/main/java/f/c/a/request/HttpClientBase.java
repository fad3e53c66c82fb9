/*
 * Thin facade: both methods forward to the shared HttpClientManager, rebuilding its clients or
 * queueing a request.
 */
package f.c.a.request;

public abstract class HttpClientBase {

    public void setInsecureMode(boolean insecureMode) {
        HttpClientManager.getInstance().initClients(insecureMode);
    }

    public void execute(HttpRequest request) {
        HttpClientManager.getInstance().enqueueRequest(request);
    }
}
