/*
 * OkHttp's Request.Builder, as the update download names it.
 */
package app.request;

public class RequestBuilder extends core.RequestBuilder {
}
