/*
 * listener.LoginCallback as the home screens implement it when they sign in again to refresh the
 * stored account: the result named onLoginResult, with the provider's account and server details.
 */
package app.callback;

import app.model.LoginInfo;
import app.model.ServerInfo;

public interface LoginCallback extends listener.LoginCallback {
    void onLoginResult(String status, LoginInfo loginInfo, ServerInfo serverInfo, String message);

    @Override
    default void onUserLoginResult(String result, LoginInfo userInfo, ServerInfo serverInfo, String liveFormat) {
        onLoginResult(result, userInfo, serverInfo, liveFormat);
    }
}
