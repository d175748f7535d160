/*
 * An R8-merged class under a logger's name. As an app.api.ResultCallback it carries one push event
 * of ConfigManager (SocketEventListener) to each listener: kind 2 the device's configuration
 * (onSuccess with its JSON), kind 3 the lost connection (onCancel).
 */
package af;

import org.json.JSONObject;

import app.api.ApiListener;
import app.api.ResultCallback;

public final class Logger2 implements ResultCallback {
    public final JSONObject json;
    public final int kind;

    public Logger2(JSONObject json, int kind) {
        this.json = json;
        this.kind = kind;
    }

    public Logger2(int kind) {
        this(null, kind);
    }

    @Override
    public void deliver(ApiListener listener) {
        if (kind == 2) {
            listener.onSuccess(json);
        } else {
            listener.onCancel();
        }
    }
}
