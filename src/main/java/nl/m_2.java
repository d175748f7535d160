/*
 * OkHttp's RealCall under its short name (call.NetworkCall): f() is execute(), with the checked
 * IOException.
 */
package nl;

import java.io.IOException;

import ba.l_2;
import jl.b0_2;
import jl.h0_2;

public class m_2 extends call.NetworkCall {
    public m_2(b0_2 client, l_2 request, boolean forWebSocket) {
        super(client, request, forWebSocket);
    }

    public h0_2 f() throws IOException {
        return new h0_2(call.execute());
    }
}
