/*
 * Receives the outcome of a provider login that DnsRequest sends: onStart when it goes out, then
 * the result ("1" for an active account), the account and server details the provider answered,
 * and the live stream format it offers ("m3u8", "ts" or "").
 */
package listener;

import app.model.LoginInfo;
import app.model.ServerInfo;

public interface LoginCallback {
    void onStart();

    void onUserLoginResult(String result, LoginInfo userInfo, ServerInfo serverInfo, String liveFormat);
}
