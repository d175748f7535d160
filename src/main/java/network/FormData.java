/*
 * OkHttp's form RequestBody, as the live player names the form that it posts.
 */
package network;

public class FormData extends http.FormPayload {
    public FormData(okhttp3.RequestBody body) {
        super(body);
    }
}
