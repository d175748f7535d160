/*
 * OkHttp's Request.Builder under its short name: x is url(String), u the HttpUrl to use instead,
 * o get(), s post(body), q method(name, body) and l header(name, value).
 */
package ba;

import jl.f0_2;
import jl.v_2;

public class t_2 extends core.RequestBuilder {
    public v_2 u;

    public t_2 x(String url) {
        url(url);
        return this;
    }

    public t_2 o() {
        get();
        return this;
    }

    public t_2 s(f0_2 body) {
        builder.post(body.body);
        return this;
    }

    public t_2 q(String method, f0_2 body) {
        method(method, body);
        return this;
    }

    public t_2 l(String name, String value) {
        header(name, value);
        return this;
    }

    @Override
    public okhttp3.Request build() {
        if (u != null) {
            builder.url(u.url);
        }
        return super.build();
    }
}
