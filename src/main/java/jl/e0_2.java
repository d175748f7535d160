/*
 * OkHttp's RequestBody over a byte array (RequestBody.create(byte[])) under its short name: d is the
 * content and c its length.
 */
package jl;

import java.io.IOException;

import okhttp3.RequestBody;
import okio.Buffer;

public class e0_2 extends f0_2 {
    public final byte[] d;
    public final int c;

    public e0_2(RequestBody body) throws IOException {
        super(body);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        this.d = buffer.readByteArray();
        this.c = d.length;
    }
}
