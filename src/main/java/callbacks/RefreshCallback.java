/*
 * A screen's result callback, by kind. 12: the video picked on the local storage screen is played.
 * 18: the provider sign-in of SignInActivity (DnsRequest): while it runs the progress shows; an
 * active account is saved among the users and signed in as the users list signs in a saved one
 * (credentials, login type, user id, live format, name, login flags), then the home screen opens.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import app.launcher.HomeNavigator;
import app.model.LoginInfo;
import app.model.PlaylistEntry;
import app.model.ServerInfo;
import app.session.SessionHolder;
import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.utils.helper.AppHelper;
import listener.LoginCallback;

public final class RefreshCallback implements g.b_2, LoginCallback {

    public final Activity activity;
    public final int kind;

    public RefreshCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void b(Object result) {
        g.a_2 picked = (g.a_2) result;
        Uri uri = picked.s == Activity.RESULT_OK && picked.t != null ? picked.t.getData() : null;
        if (uri == null) return;
        Intent intent = new Intent(activity, ExoPlayerActivity.class);
        intent.putExtra("player_type", "single");
        intent.putExtra("video_name", uri.getLastPathSegment());
        intent.putExtra("video_url", uri.toString());
        activity.startActivity(intent);
    }

    @Override
    public void onStart() {
        SignInActivity signIn = (SignInActivity) activity;
        signIn.setProgressVisible(false);
        signIn.progressDialog.show();
    }

    @Override
    public void onUserLoginResult(String result, LoginInfo userInfo, ServerInfo serverInfo, String liveFormat) {
        SignInActivity signIn = (SignInActivity) activity;
        if (signIn.isFinishing()) return;
        signIn.progressDialog.dismiss();
        signIn.setProgressVisible(true);
        if (!"1".equals(result)) {
            Toasty.makeText(signIn, signIn.getString(R.string.err_server_not_connected), 0);
            return;
        }
        String userName = signIn.userNameField.getText().toString();
        String name = signIn.anyNameField.getText().toString().isEmpty() ? userName : signIn.anyNameField.getText().toString();
        String url = signIn.urlField.getText().toString().replace(" ", "");
        String userId = signIn.dnsDatabase.addUser(new PlaylistEntry("", name, userName,
                signIn.passwordField.getText().toString(), url, signIn.xuiMode ? "xui" : "stream", 0));
        SessionHolder prefs = signIn.preferencesHolder;
        prefs.saveCredentials(userInfo, serverInfo);
        prefs.saveLoginType(signIn.xuiMode ? "one_ui" : "stream");
        prefs.saveUserId(userId);
        prefs.saveLiveFormat(liveFormat.isEmpty() ? 0 : liveFormat.contains("m3u8") ? 2 : 1);
        prefs.saveAnyName(name);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.third;
        editor.putBoolean("first_open", false);
        editor.putBoolean("islogged", true);
        editor.putBoolean("autologin", true);
        editor.apply();
        new AppHelper(signIn).clearPlaylistItems();
        prefs.clearDate("date_tv");
        prefs.clearDate("date_movies");
        prefs.clearDate("date_series");
        Toast.makeText(signIn, "Login successfully.", Toast.LENGTH_SHORT).show();
        HomeNavigator.openHome(true, signIn);
    }
}
