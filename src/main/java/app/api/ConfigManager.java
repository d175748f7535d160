/*
 * The device's push channel to the app's backend, one per process. load opens a socket.io
 * connection that names this device (its id and session token) and turns the backend's events into
 * results through SocketEventListener: a pairing code, a configuration, a confirmed login, and a
 * lost connection. dispatch hands each result to every registered ApiListener on the main thread.
 * Screens add themselves to listeners while they are started; callers lock on the instance when
 * they change the set. clear drops the connection, so the next load uses the session saved since.
 */
package app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashSet;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigManager {

    /** The backend's socket.io address; the same host as ApiClient's requests. */
    public static final String SOCKET_URL = ApiClient.fixedUrl("https://api.service.example");
    public static final String EVENT_CODE = "pair_code";
    public static final String EVENT_CONFIG = "config";
    public static final String EVENT_LOGIN = "login";
    public static final String EVENT_FETCH = "fetch_config";

    private static ConfigManager instance;

    public final LinkedHashSet<ApiListener> listeners = new LinkedHashSet<>();
    public final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Socket socket;

    private ConfigManager(Context context) {
        this.context = context;
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Opens the channel unless it is open; a bad address leaves it closed. */
    public synchronized void load() {
        if (socket != null) {
            return;
        }
        DeviceSession session = DeviceSession.getInstance(context);
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.query = "mac=" + session.deviceId
                + (TextUtils.isEmpty(session.jwtToken) ? "" : "&token=" + session.jwtToken);
        try {
            socket = IO.socket(SOCKET_URL, options);
        } catch (Exception e) {
            return;
        }
        socket.on(EVENT_CODE, new SocketEventListener(this, 0));
        socket.on(EVENT_CONFIG, new SocketEventListener(this, 1));
        socket.on(EVENT_LOGIN, new SocketEventListener(this, 2));
        socket.on(Socket.EVENT_DISCONNECT, new SocketEventListener(this, 3));
        socket.connect();
    }

    public synchronized void clear() {
        if (socket != null) {
            socket.off();
            socket.disconnect();
            socket = null;
        }
    }

    /** Opens the channel and asks the backend to send this device's state again. */
    public synchronized void fetchConfig() {
        load();
        if (socket != null) {
            JSONObject body = new JSONObject();
            try {
                body.put("mac", DeviceSession.getInstance(context).deviceId);
            } catch (JSONException ignored) {
            }
            socket.emit(EVENT_FETCH, body);
        }
    }

    public void dispatch(ResultCallback result) {
        mainHandler.post(new DispatchRunnable(2, listeners, result));
    }

    /** The first event argument as JSON: a JSONObject as it is, a String parsed, else empty. */
    public static JSONObject jsonArg(Object[] args) {
        if (args != null && args.length > 0) {
            Object first = args[0];
            if (first instanceof JSONObject) {
                return (JSONObject) first;
            }
            if (first instanceof String) {
                try {
                    return new JSONObject((String) first);
                } catch (JSONException ignored) {
                }
            }
        }
        return new JSONObject();
    }
}
