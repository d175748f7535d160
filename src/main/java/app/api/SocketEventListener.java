/*
 * Turns a zi.a_2 event into a ConfigManager dispatch. The kind fixed at construction decides how
 * the event arguments become a ResultCallback. A non-null result is passed to owner.dispatch, and
 * a null one drops the event.
 */
package app.api;

import af.Logger2;

import org.json.JSONObject;

public final class SocketEventListener implements zi.a_2 {

    public final int kind;
    public final ConfigManager owner;

    public SocketEventListener(ConfigManager target, int kind) {
        this.kind = kind;
        owner = target;
    }

    @Override
    public final void call(Object[] params) {
        ResultCallback result = dispatchCall(kind, params);
        if (result != null) {
            owner.dispatch(result);
        }
    }

    private static ResultCallback dispatchCall(int kind, Object[] args) {
        switch (kind) {
            case 0: {
                // Kind 0 pulls out a code. A String is used as it is. A JSONObject gives its
                // "code" value or, when that is missing, "otp". Any other object gives its
                // toString(). With no arguments, or a null first one, nothing is dispatched.
                String resultStr = null;
                if (args != null && args.length > 0) {
                    Object obj = args[0];
                    if (obj != null) {
                        if (obj instanceof String) {
                            resultStr = (String) obj;
                        } else if (obj instanceof JSONObject) {
                            JSONObject json = (JSONObject) obj;
                            String code = json.optString("code", null);
                            if (code == null) code = json.optString("otp", null);
                            resultStr = code;
                        } else {
                            resultStr = obj.toString();
                        }
                    }
                }
                if (resultStr != null) {
                    return new EventTrigger(resultStr);
                }
                return null;
            }
            case 1: {
                // Kinds 1 and 2 wrap the JSON argument chosen by ConfigManager.jsonArg; every
                // other kind dispatches a Logger2 built from 3 alone, without the event arguments.
                JSONObject json = ConfigManager.jsonArg(args);
                return new Logger2(json, 2);
            }
            case 2: {
                JSONObject json = ConfigManager.jsonArg(args);
                return new a4.h_2(json, 3);
            }
            default: {
                return new Logger2(3);
            }
        }
    }
}
