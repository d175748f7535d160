/*
 * OkHttp's RealCall under its short name: f() is execute().
 */
package nl;

import java.io.IOException;

import ba.l_2;
import jl.b0_2;
import jl.h0_2;
import okhttp3.Call;
import okhttp3.internal.connection.RealCall;

public class m_2 {
    public final Call call;

    public m_2(b0_2 client, l_2 request, boolean forWebSocket) {
        this.call = new RealCall(client.client, request.request, forWebSocket);
    }

    public h0_2 f() throws IOException {
        return new h0_2(call.execute());
    }
}
