/*
 * The outcome of a device login or trial request that ConnectivityChecker hands to a
 * ResultListener: a result code, the server's message and the device record, if any.
 */
package app.api;

public class LoginResult {

    public final int code;
    public final String message;
    public final DeviceInfo info;

    public LoginResult(int code, String message, DeviceInfo info) {
        this.code = code;
        this.message = message;
        this.info = info;
    }
}
