/*
 * The sign-in screens' name for app.api.ApiClient: executor is its request pool and client the
 * HTTP client its requests share the settings of.
 */
package api;

import java.util.concurrent.ExecutorService;

import http.RequestClient;

public abstract class ApiClient extends app.api.ApiClient {
    public static final ExecutorService executor = EXECUTOR;
    public static final RequestClient client = new RequestClient(app.config.AppHelper.HTTP_CLIENT.client);
}
