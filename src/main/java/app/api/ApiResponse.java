/*
 * One answer of the app backend. A request that brought no usable answer has error set (and the
 * same text in message). Otherwise json is the answer, failed its "error" flag, message its
 * "message" (text, or the array or object it holds), token its "token", and info the device
 * record from its "device" object.
 */
package app.api;

import org.json.JSONObject;

public class ApiResponse {

    public JSONObject json;
    public String error;
    public boolean failed;
    public Object message;
    public String token;
    public DeviceInfo info;

    public static ApiResponse error(String message) {
        ApiResponse response = new ApiResponse();
        response.error = message != null ? message : "";
        response.message = response.error;
        return response;
    }

    public static ApiResponse fromJson(JSONObject object) {
        ApiResponse response = new ApiResponse();
        response.json = object;
        response.failed = object.optBoolean("error");
        response.message = object.isNull("message") ? null : object.opt("message");
        response.token = object.isNull("token") ? null : object.optString("token");
        JSONObject device = object.optJSONObject("device");
        if (device != null) {
            response.info = DeviceInfo.fromJson(device);
        }
        return response;
    }

    public boolean isError() {
        return error != null;
    }

    public boolean isSuccessful() {
        return error == null && !failed;
    }
}
