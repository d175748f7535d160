/*
 * Stand-in for CctTransportBackend.HttpResponse (package-private in transport-backend-cct) under its
 * R8 name: the status code, the redirect URL and the wait before the next request.
 */
package n2;

import java.net.URL;

public final class f_2 {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public f_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
