/*
 * OkHttp's Request, as the download service names it.
 */
package request;

public class Request extends core.Request {
    public Request(RequestBuilder builder) {
        super(builder);
    }
}
