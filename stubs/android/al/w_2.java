/*
 * R8-merged stand-in for two media3-rtsp parts under one name. Made with a client, it is the
 * client's message sender: g builds a request, q sends it, p resends the last request with
 * credentials, t is the next CSeq and v the client. Made with a status, headers and a body, it is
 * an RtspResponse: t is the status, v the headers and u the body.
 */
package al;

import android.net.Uri;

import java.util.Map;

public class w_2 {
    public int t;
    public final Object v;
    public final Object u;
    private r2.z_2 lastRequest;

    public w_2(r2.m_2 client) {
        this.v = client;
        this.u = null;
    }

    public w_2(int status, r2.n_2 headers, String body) {
        this.t = status;
        this.v = headers;
        this.u = body;
    }

    public r2.z_2 g(int method, String sessionId, Map<String, String> extraHeaders, Uri uri) {
        r2.m_2 client = (r2.m_2) v;
        i9.d_2 headers = new i9.d_2(client.u, sessionId, t++);
        for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
            headers.add(header.getKey(), header.getValue());
        }
        return new r2.z_2(uri, method, new r2.n_2(headers));
    }

    public void q(r2.z_2 request) {
        r2.m_2 client = (r2.m_2) v;
        lastRequest = request;
        client.x.put(Integer.parseInt(request.c.b("CSeq")), request);
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add(r2.y_2.g(request.b) + " " + request.uri + " RTSP/1.0");
        for (Map.Entry<String, String> header : request.c.a.entries()) {
            lines.add(header.getKey() + ": " + header.getValue());
        }
        lines.add("");
        lines.add("");
        client.A.c(lines);
    }

    public void p() {
        if (lastRequest != null) {
            q(g(lastRequest.b, ((r2.m_2) v).C, java.util.Collections.emptyMap(), lastRequest.uri));
        }
    }
}
