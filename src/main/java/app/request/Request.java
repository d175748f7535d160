/*
 * OkHttp's Request, as the update download names it.
 */
package app.request;

public class Request extends core.Request {
    public Request(RequestBuilder builder) {
        super(builder);
    }
}
