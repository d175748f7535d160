/*
 * OkHttp's form RequestBody, as the EPG request names what AppHelper.buildActionForm returns.
 */
package http;

public class FormPayload extends jl.f0_2 {
    public FormPayload(okhttp3.RequestBody body) {
        super(body);
    }
}
