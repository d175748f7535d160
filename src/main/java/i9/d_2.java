/*
 * R8-merged class that plays several library roles, chosen by kind. Kind 8 is OkHttp's
 * ConnectionPool with its defaults. Kind 25 is media3-rtsp's RtspHeaders.Builder (headers; add
 * puts one header, z adds "name: value" lines); t is the owner that an HLS playlist load reports
 * to. Made over a Wire ProtoWriter (writer), G writes raw bytes (writeBytes).
 */
package i9;

import com.google.common.collect.ImmutableListMultimap;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import okhttp3.ConnectionPool;
import okio.ByteString;

public class d_2 {
    public final int kind;
    public final ConnectionPool pool;
    public final ImmutableListMultimap.Builder<String, String> headers = ImmutableListMultimap.builder();
    public Object t;
    public ProtoWriter writer;

    public d_2(int kind) {
        this.kind = kind;
        this.pool = kind == 8 ? new ConnectionPool() : null;
    }

    public d_2(int kind, byte unused) {
        this(kind);
    }

    public d_2(ProtoWriter writer) {
        this(0);
        this.writer = writer;
    }

    public d_2(String userAgent, String sessionId, int cseq) {
        this(25);
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public d_2 add(String headerName, String headerValue) {
        headers.put(r2.n_2.a(headerName), headerValue.trim());
        return this;
    }

    public d_2 z(List<String> headerLines) {
        for (String line : headerLines) {
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                add(parts[0], parts[1]);
            }
        }
        return this;
    }

    public void G(ByteString bytes) {
        try {
            writer.writeBytes(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
