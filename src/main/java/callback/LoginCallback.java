/*
 * listener.LoginCallback as the VUI home's callback implements it, with the result named onLogin.
 */
package callback;

import app.model.LoginInfo;
import app.model.ServerInfo;

public interface LoginCallback extends listener.LoginCallback {
    void onLogin(String status, LoginInfo loginInfo, ServerInfo serverInfo, String message);

    @Override
    default void onUserLoginResult(String result, LoginInfo userInfo, ServerInfo serverInfo, String liveFormat) {
        onLogin(result, userInfo, serverInfo, liveFormat);
    }
}
