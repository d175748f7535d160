/*
 * Sends JSON requests to the API with an optional bearer token and turns every reply into an
 * ApiResponse. Callers use sendAsync, or post and loginDevice, which build on it. These add the
 * base URL to the endpoint and queue an ApiTask on the shared executor. That task calls the
 * blocking executeRequest and passes the result to the callback on the worker thread.
 */
package app.api;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.AppHelper;

import call.NetworkCall;

import core.Request;
import core.RequestBuilder;

import http.BytePayload;
import http.ContentType;
import http.HttpClient;
import http.HttpResponse;
import http.Payloads;
import http.RequestPayload;
import http.ResponseContent;

import media.ContentTypeFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payload.PayloadFactory;

import util.ContentTypes;

public abstract class ApiClient {

    /**
     * Content type for every request payload built here, including the empty-string bodies used
     * for POST and PUT.
     */
    public static final ContentType JSON_MEDIA_TYPE;

    /**
     * Cached pool: it creates new threads as needed and reuses idle ones, so concurrent requests
     * do not queue behind each other.
     */
    public static final ExecutorService EXECUTOR;

    static {
        ContentTypeFactory factory = ContentType.FACTORY;
        JSON_MEDIA_TYPE = ContentTypes.parse("application/json; charset=utf-8");
        EXECUTOR = Executors.newCachedThreadPool();
    }

    public static void post(String path, JSONObject body, String token, ResponseCallback callback) {
        sendAsync("POST", path, body, token, callback);
    }

    /**
     * Posts a JSON body like post; the free-trial request goes out this way.
     */
    public static void postForm(String path, JSONObject body, String token, ResponseCallback callback) {
        sendAsync("POST", path, body, token, callback);
    }

    /**
     * A fixed address of the code, or the same address on another server: the system property
     * homeplayer.host.<host> (for example homeplayer.host.api.service.example set to
     * http://127.0.0.1:18090) replaces its scheme and host. Runs and tests point the code's fixed
     * hosts at the stand-in servers of stubs/server this way.
     */
    public static String fixedUrl(String url) {
        int hostStart = url.indexOf("://") + 3;
        int hostEnd = url.indexOf('/', hostStart);
        if (hostEnd < 0) hostEnd = url.length();
        String server = System.getProperty("homeplayer.host." + url.substring(hostStart, hostEnd));
        return server == null ? url : server + url.substring(hostEnd);
    }
    /**
     * Logs the device in with its MAC address (POST /device_login).
     */
    public static void loginDevice(String macAddress, ResponseCallback callback) {
        // A JSONException from put is ignored. The request is still sent with whatever fields were
        // added.
        JSONObject deviceData = new JSONObject();
        try {
            deviceData.put("mac", macAddress);
            deviceData.put("model", "android");
        } catch (JSONException e) {}
        // The token is null, so this request is sent without an Authorization header.
        post("/device_login", deviceData, null, callback);
    }
    /**
     * Blocks until the HTTP call returns, so it must run off the main thread, as sendAsync
     * arranges through ApiTask. Exceptions thrown while executing the call or reading the body
     * propagate to the caller.
     */
    public static ApiResponse executeRequest(String method, String fullUrl, JSONObject body, String token) {
        HttpClient client = AppHelper.createHttpClient();

        RequestPayload postBody = null;
        if (body != null) {
            BytePayload emptyPayload = Payloads.EMPTY;
            postBody = PayloadFactory.create(body.toString(), JSON_MEDIA_TYPE);
        }
        RequestBuilder builder = new RequestBuilder();
        builder.url(fullUrl);

        // POST and PUT always carry a JSON payload, using an empty string when body is null.
        // DELETE sends body if present, or else Payloads.EMPTY. GET and any unrecognized method
        // are sent as GET and drop the body.
        switch (method) {
            case "POST":
                if (postBody == null) {
                    BytePayload emptyPayload = Payloads.EMPTY;
                    postBody = PayloadFactory.create("", JSON_MEDIA_TYPE);
                }
                builder.method("POST", postBody);
                break;
            case "GET":
                builder.get();
                break;
                case "PUT":
                if (postBody == null) {
                    BytePayload emptyPayload = Payloads.EMPTY;
                    postBody = PayloadFactory.create("", JSON_MEDIA_TYPE);
                }
                builder.method("PUT", postBody);
                break;
            case "DELETE":
                if (postBody != null) {
                    builder.method("DELETE", postBody);
                } else {
                    builder.method("DELETE", Payloads.EMPTY);
                }
                break;
            default:
                builder.get();
                break;
        }

        // An empty token is treated the same as null, and no header is added.
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }

        Request request = new Request(builder);
        NetworkCall call = new NetworkCall(client, request,false);
        // The try-with-resources block closes the response on every return path.
        try (HttpResponse response = call.execute()) {
            String responseText;
            int statusCode;

            statusCode = response.code;
            ResponseContent responseBody = response.body;
            responseText = (responseBody != null) ? responseBody.string() : "";

            // An empty body becomes an error that includes the status code, for example "Empty
            // response (HTTP 204)".
            if (responseText.isEmpty()) {
                return ApiResponse.error("Empty response (HTTP " + statusCode + ")");
            }

            try {
                // A reply starting with "[" is wrapped as
                // {"error":false,"status":code,"message":[...]} so fromJson always receives an
                // object.
                if (responseText.startsWith("[")) {
                    // A top-level array is wrapped into an object under "message".
                    JSONObject wrapped = new JSONObject();
                    try {
                        wrapped.put("error", false);
                        wrapped.put("status", statusCode);
                        wrapped.put("message", new JSONArray(responseText));
                    } catch (JSONException e) {
                        return ApiResponse.error("Invalid response: " + responseText);
                    }
                    return ApiResponse.fromJson(wrapped);
                } else {
                    JSONObject jsonResponse = new JSONObject(responseText);
                    return ApiResponse.fromJson(jsonResponse);
                }
            } catch (JSONException e) {
                // The raw text is included in the error message when it parses neither as an array
                // nor as an object.
                return ApiResponse.error("Invalid response: " + responseText);
            }
        }
    }
    public static void sendAsync(String method, String endpoint, JSONObject body, String token, ResponseCallback callback) {
        String baseUrl = fixedUrl("https://api.service.example/api");
        // The endpoint is appended as-is, so it must start with "/", as "/device_login" does.
        String fullUrl = baseUrl.concat(endpoint);

        ApiTask task = new ApiTask(method, fullUrl, body, token, callback);
        EXECUTOR.execute(task);
    }
}
