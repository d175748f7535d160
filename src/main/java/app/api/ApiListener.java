/*
 * Callbacks an API call reports through: cancel, JSON success, error text, completion.
 */
package app.api;

import org.json.JSONObject;

public interface ApiListener {
    void onCancel();
    void onSuccess(JSONObject response);
    void onError(String message);
    void onComplete();
}
