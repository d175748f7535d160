/*
 * Collects an OpenVPN username, password and config URL, starts a connection through VpnLauncher
 * and can save the entered credentials as a profile in VpnProfileStore. onCreate binds the input
 * fields and gives each button an OpenVpnActionListener built with this activity and an index from
 * 0 to 7. The fields and helper methods are public, so they can be used from outside this class.
 * saveProfile rewrites the whole stored profile list as one JSON string under a single preferences
 * key, while readUri and readStream turn a picked file or an open stream into text.
 */
package lantevik.welmetro.activity;

import app.api.ActionClickListener;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.c1;
import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;

import app.model.VpnProfile;

import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import app.player.CallbackAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.UUID;

import launcher.VpnLauncher;

import lantevik.welmetro.utils.helper.VpnProfileStore;

import app.handlers.PaddingInsetsListener;
import handlers.OpenVpnActionListener;
import app.handlers.ActionRunnable;

public class OpenVPNActivity extends b_2 {

    public static final int DEFAULT_INT = 0;

    public EditText userNameField;
    public EditText passwordField;
    public EditText urlField;
    public TextView browseText;
    /**
     * Caller tag taken from the "from" intent extra. It stays empty when the extra is absent, and
     * the value "app" hides the user-list button.
     */
    public String source = "";
    public VpnProfileStore profileStore;
    public String browsedUri = "";

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started,
     * which registerForActivityResult requires. Results go to a CallbackAdapter that holds this
     * activity.
     */
    public final ActivityResultLauncher fileChooserLauncher = registerForActivityResult(new c1(3), new CallbackAdapter(this, 28));

    @Override
    public final int M() {
        return R.layout.activity_open_vpn;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Landscape is requested before super.onCreate runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new PaddingInsetsListener(16));

        // The extra is read only when its key exists, so source otherwise keeps its non-null empty
        // default for the "app" comparison below.
        if (getIntent().hasExtra("from")) {
            source = getIntent().getStringExtra("from");
        }

        userNameField = findViewById(R.id.et_user_name);
        passwordField = findViewById(R.id.et_login_password);
        urlField = findViewById(R.id.et_url);
        browseText = findViewById(R.id.tv_browse);
        profileStore = new VpnProfileStore(this);

        // Every listener shares this activity and differs only by index: 0 and 1 for the two radio
        // options, 2 connect, 3 browse, 4 profiles, 5 help, 6 user list and 7 back.
        findViewById(R.id.rd_1).setOnClickListener(new OpenVpnActionListener(this, 0));
        findViewById(R.id.rd_2).setOnClickListener(new OpenVpnActionListener(this, 1));
        findViewById(R.id.ll_btn_connected).setOnClickListener(new OpenVpnActionListener(this, 2));
        ((TextView) findViewById(R.id.btn_browse)).setOnClickListener(new OpenVpnActionListener(this, 3));
        findViewById(R.id.btn_openvpn_profiles).setOnClickListener(new OpenVpnActionListener(this, 4));
        findViewById(R.id.btn_openvpn_help).setOnClickListener(new OpenVpnActionListener(this, 5));
        findViewById(R.id.btn_list_users).setOnClickListener(new OpenVpnActionListener(this, 6));

        if (source.equals("app")) {
            findViewById(R.id.btn_list_users).setVisibility(View.GONE);
        }

        ((ImageView) findViewById(R.id.iv_visibility)).setOnClickListener(new ActionClickListener(2, this, (ImageView) findViewById(R.id.iv_visibility)));

        View back = findViewById(R.id.iv_back_page);
        back.setOnClickListener(new OpenVpnActionListener(this, 7));

        // On TV boxes the back arrow is hidden, which leaves back navigation to the remote and the
        // dispatcher callback. The case-3 ActionRunnable is posted to the username field, so it
        // runs on the UI thread after the field is attached.
        if (DeviceUtils.isTvBox(this)) {
            back.setVisibility(View.GONE);

            userNameField.post(new ActionRunnable(userNameField, 3));
        }

        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new y0_2(this, 9));
    }

    /**
     * Saves a new profile only when URL, username and password are all non-empty. A blank source
     * is replaced by the unknown-source string first, and each saved profile gets a fresh UUID.
     * For example, ("bob", "pw", "u", "") saves a profile titled "bob" with the unknown-source
     * label. ("", "pw", "u", "app") instead builds the all-empty profile, whose empty title skips
     * the write.
     */
    public final void saveProfile(String username, String password, String url, String source) {
        // Returns silently with no store or an empty URL, so callers can pass raw field text.
        if (profileStore == null || TextUtils.isEmpty(url)) {
            return;
        }
        String resolvedUsername = TextUtils.isEmpty(username) ? getString(R.string.vpn_profile_default) : username;
        String resolvedSource = TextUtils.isEmpty(source) ? getString(R.string.vpn_profile_unknown_source) : source;
        VpnProfile profile;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(resolvedSource) && !TextUtils.isEmpty(resolvedUsername)
                && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            String title = TextUtils.isEmpty(resolvedUsername) ? "" : resolvedUsername;
            String id = UUID.randomUUID().toString();
            // The timestamp is read but not kept
            System.currentTimeMillis();
            profile = new VpnProfile(id, title, username, password, url, resolvedSource);
        } else {
            System.currentTimeMillis();
            profile = new VpnProfile("", "", "", "", "", "");
        }
        // Only the all-empty fallback profile has an empty title, so this check alone decides
        // whether anything is written.
        if (!profile.name.isEmpty()) {
            // Newest profile goes first in the stored list
            ArrayList list = profileStore.loadProfiles();
            list.add(0, profile);
            // The full list is reloaded and rewritten on every save, so the key always holds the
            // complete array. Saving the same values twice keeps two entries with different ids.
            // apply() persists in the background.
            profileStore.preferences.edit().putString("open_vpn_profiles", profileStore.gson.toJson(list)).apply();
        }
    }

    /**
     * All three values are required: if any is empty a toast is shown and nothing is launched.
     * Otherwise the values are passed to VpnLauncher.start unchanged.
     */
    public final void connectVpn(String url, String username, String password) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_vpn_config_missing), 0);
            return;
        }
        VpnLauncher.start(this, url, username, password);
    }

    /**
     * Reads the whole document behind a content URI as text using the platform default charset.
     * Every line, the last included, ends with "\n", and an empty document yields "".
     * try-with-resources closes the reader and stream even when reading throws.
     */
    public final String readUri(Uri uri) throws IOException {
        StringBuilder output = new StringBuilder();
        try (InputStream stream = getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append("\n");
            }
        }
        return output.toString();
    }

    /**
     * Same line loop as readUri for a stream that is already open. Closing the BufferedReader also
     * closes inputStream, so the caller cannot read from it afterwards.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append("\n");
            }
        }
        return output.toString();
    }
}
