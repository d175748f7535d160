/*
 * Fetches an OpenVPN config over HTTP and then applies it, as two steps of the same class. Type 0
 * runs the GET, stores the body in the activity's browsedUri and posts a type 1 instance to the UI
 * thread. That instance shows a toast, saves a profile and connects. Failures are reported through
 * other UI-thread tasks instead.
 */
package app.handlers;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lantevik.welmetro.activity.OpenVPNActivity;

/**
 * Type {@code 0} downloads a VPN config from {@link #url} in the background; any other type
 * applies the downloaded config on the UI thread.
 */
public final class VpnConfigFetcher implements Runnable {
    public final int type;
    public final OpenVPNActivity activity;
    public final String url;
    public final String user;
    public final String pass;

    public VpnConfigFetcher(OpenVPNActivity activity, String url, String user, String pass, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
        this.user = user;
        this.pass = pass;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0 -> {
                int i = lantevik.welmetro.activity.OpenVPNActivity.DEFAULT_INT;
                HttpURLConnection connection = null;
                try {
                    URL obj = new URL(this.url);
                    connection = (HttpURLConnection) obj.openConnection();
                    // Connecting may take at most 15 seconds and reading at most 20 seconds;
                    // exceeding either throws and lands in the catch block.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(20000);
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // Any status other than 200 posts a task carrying the code and ends without
                    // reading the body; finally still disconnects.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        int code = connection.getResponseCode();
                        this.activity.runOnUiThread(new OpenVpnUiTask(this.activity, 4, code));
                        return;
                    }
                    try (InputStream in = connection.getInputStream()) {
                        // browsedUri must be written before the follow-up is posted, because that
                        // field is the only way the type 1 step receives the config.
                        this.activity.browsedUri = OpenVPNActivity.readStream(in);
                    }
                    // The follow-up task receives the strings shifted by one position.
                    this.activity.runOnUiThread(new VpnConfigFetcher(this.activity,
                            this.user, this.pass, this.url, 1));
                } catch (Exception e) {
                    // Any exception, from a malformed URL to a dropped connection, is reported by
                    // posting an OpenVpnUiTask of type 2.
                    this.activity.runOnUiThread(new OpenVpnUiTask(this.activity, 2));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            default -> {
                int i = lantevik.welmetro.activity.OpenVPNActivity.DEFAULT_INT;
                Toasty.makeText(this.activity, Boolean.TRUE,
                        this.activity.getString(R.string.msg_vpn_config_ready), 1);
                // Because of the shift, url here holds the original user, user the original pass,
                // and pass the original url. A fetch built with (U, N, P) therefore saves (N, P,
                // config, U) and connects with (config, N, P).
                this.activity.saveProfile(this.url, this.user, this.activity.browsedUri, this.pass);
                this.activity.connectVpn(this.activity.browsedUri, this.url, this.user);
            }
        }
    }
}
