/*
 * An R8-merged class; as an app.api.ResultCallback (kind 3) it carries ConfigManager's login event
 * (SocketEventListener) to each listener: the backend confirmed this device's login (onComplete).
 */
package a4;

import org.json.JSONObject;

import app.api.ApiListener;
import app.api.ResultCallback;

public final class h_2 implements ResultCallback {
    public final JSONObject json;
    public final int kind;

    public h_2(JSONObject json, int kind) {
        this.json = json;
        this.kind = kind;
    }

    @Override
    public void deliver(ApiListener listener) {
        listener.onComplete();
    }
}
