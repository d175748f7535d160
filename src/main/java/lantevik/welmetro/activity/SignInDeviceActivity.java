/*
 * Pairs this device with an account using its device id. onCreate shows the id and a QR code built
 * from it, then posts the id to /login_by_mac. A code given to showPairCode (onError here routes
 * its message there) is stored in pairCode and enables the continue button. confirmLogin then
 * posts the id and code to /confirm_login_by_mac. Between onStart and onStop the activity sits in
 * ConfigManager's listener set, and each onComplete it receives confirms automatically once a code
 * is known. The loading flag, changed through setLoading, blocks a second confirm while one is in
 * flight.
 */
package lantevik.welmetro.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import api.ApiClient;
import app.api.ApiListener;
import app.api.ConfigManager;
import app.api.DeviceSession;
import app.config.AppHelper;
import app.handlers.InsetsHandler;
import handlers.PairButtonListener;
import handlers.PairResponseCallback;
import app.session.SessionHolder;

import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import jl.x_2;

import java.util.LinkedHashSet;
import java.util.WeakHashMap;

import utils.ActivityUtils;

import oa.a_2;

import org.json.JSONException;
import org.json.JSONObject;


import t0.o0_2;
import t0.w0_2;

public class SignInDeviceActivity extends b_2 implements ApiListener {

    public static final int FLAG_NONE = 0;

    public SessionHolder settings;
    /**
     * Starts empty, so the label and request guards see an empty id until onCreate copies it from
     * DeviceSession.
     */
    public String deviceId = "";
    public ImageView qrCodeView;
    public TextView pairCodeView;
    public ImageView continueIcon;
    public ProgressBar continueProgress;
    public View continueButton;

    /**
     * Null until showPairCode receives a non-empty code; confirmLogin, onComplete and the continue
     * button's enabled state all depend on it.
     */
    public String pairCode;
    /**
     * Becomes true through confirmLogin's setLoading(true) and stays true until setLoading(false)
     * is called; while true, confirmLogin and onComplete send nothing.
     */
    public boolean loading;

    @Override
    public final int M() {
        return R.layout.activity_sign_in_device;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(SignInDeviceActivity.this);

        WeakHashMap weakHashMap = w0_2.a;
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(9));

        ActivityUtils.hideSystemUi(SignInDeviceActivity.this);
        ActivityUtils.applyStatusBar(SignInDeviceActivity.this);
        ActivityUtils.applyNavigationBar(SignInDeviceActivity.this);

        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        settings = new SessionHolder(SignInDeviceActivity.this, 5);
        deviceId = DeviceSession.getInstance(this).deviceId;

        qrCodeView  = findViewById(R.id.iv_qr_code);
        TextView deviceNameView = findViewById(R.id.tv_device_id);
        // Shows the raw device id, or the placeholder string when DeviceSession has none.
        deviceNameView.setText(!TextUtils.isEmpty(deviceId) ? deviceId : getString(R.string.gg_account_placeholder));

        // The QR payload is built from the same device id that is shown in the label above.
        String qrUrl = AppHelper.getQrCodeUrl(this, deviceId);
        if (qrCodeView != null) {
            int size = getResources().getDimensionPixelSize(R.dimen._100sdp);
            Bitmap bitmap = null;
            try {
                pa.b_2 matrix = ActivityUtils.encodeQr(size, size, qrUrl);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                // Copies the module matrix into the bitmap one pixel at a time: set modules become
                // opaque black, the rest opaque white. A 200 px dimension means 40,000 setPixel
                // calls on the main thread.
                for (int x = 0; x < size; x++) {
                    for (int y = 0; y < size; y++) {
                        bitmap.setPixel(x, y, matrix.a(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                    }
                }
            } catch (a_2 ignored) {}
            // If encodeQr throws, bitmap is still null and the image view is hidden instead of
            // showing an empty square.
            if (bitmap != null) {
                qrCodeView.setVisibility(View.VISIBLE);
                qrCodeView.setImageBitmap(bitmap);
            } else {
                qrCodeView.setVisibility(View.GONE);
            }
        }

        ((TextView) findViewById(R.id.tv_pair_step1)).setText(getString(R.string.gg_pair_step1, getString(R.string.gg_pair_url)));
        pairCodeView = findViewById(R.id.tv_pair_code);

        continueIcon = findViewById(R.id.iv_continue);
        continueProgress = findViewById(R.id.pb_continue);

        continueButton = findViewById(R.id.ll_btn_continue);
        continueButton.setOnClickListener(new PairButtonListener(this, 0));
        // Disabled until showPairCode supplies a code, because confirmLogin has nothing to send
        // before then.
        continueButton.setEnabled(false);

        final View btnListUsers = findViewById(R.id.btn_list_users);
        btnListUsers.setOnClickListener(new PairButtonListener(this, 1));

        final View btnVpn = findViewById(R.id.btn_vpn);
        btnVpn.setOnClickListener(new PairButtonListener(this, 2));
        // The VPN button shows unless the stored is_oven flag is false; a missing key counts as
        // true.
        btnVpn.setVisibility(Boolean.TRUE.equals(((SharedPreferences) settings.second).getBoolean("is_oven", true)) ? View.VISIBLE : View.GONE);

        // On TV boxes the remote's focus starts on the continue button.
        if (DeviceUtils.isTvBox(this)) {
            continueButton.requestFocus();
        }

        y0_2 onBackPressedCallback = new y0_2(this, 17);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // With no id there is nothing to send, and with no network the request cannot go out, so
        // both cases only show a toast and leave the button disabled.
        if (TextUtils.isEmpty(deviceId)) {
            Toasty.makeText(this, getString(R.string.gg_pair_request_failed), 0);
        } else if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, getString(R.string.err_internet_not_connected), 0);
        } else {
            String mac = deviceId;
            PairResponseCallback callback = new PairResponseCallback(this, 0);
            x_2 mediaTypeJson = ApiClient.JSON_MEDIA_TYPE;
            JSONObject json = new JSONObject();
            try {
                // For a String value put throws only on a null key, so this catch is not reached
                // in practice.
                json.put("mac", mac);
            } catch (JSONException ignored) {}
            // Sent without a token; the reply goes to the PairResponseCallback built above.
            ApiClient.post("/login_by_mac", json, null, callback);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Listen for pairing updates while the screen is visible
        ConfigManager configManager = ConfigManager.getInstance(this);
        // The listener set is a LinkedHashSet, which is not thread-safe, so changes lock on the
        // manager; adding an activity that is already present keeps a single entry.
        synchronized (configManager) {
            ((LinkedHashSet) configManager.listeners).add(this);
        }
        // Fetching after registration means the activity is already in the set when the manager
        // reports back.
        ConfigManager.getInstance(this).fetchConfig();
    }

    @Override
    public final void onStop() {
        ConfigManager configManager = ConfigManager.getInstance(this);
        // Removed before super.onStop so a stopped activity gets no further callbacks that would
        // touch its views.
        synchronized (configManager) {
            ((LinkedHashSet) configManager.listeners).remove(this);
        }
        super.onStop();
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onSuccess(JSONObject message) {}

    @Override
    public final void onComplete() {
        // Auto-confirms only when a code exists and no confirm request is running; otherwise the
        // notification is ignored.
        if (!TextUtils.isEmpty(pairCode) && !loading) {
            confirmLogin();
        }
    }

    @Override
    public final void onError(String message) {
        // The error message is shown as the pair code; an empty message is dropped by
        // showPairCode.
        showPairCode(message);
    }

    public final void confirmLogin() {
        // Returns silently while a request runs, so repeated presses send only one request.
        if (loading) return;
        if (TextUtils.isEmpty(pairCode)) {
            Toasty.makeText(this, getString(R.string.gg_pair_waiting), 3);
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, getString(R.string.err_internet_not_connected), 0);
            return;
        }

        // Set before posting, so any click or onComplete that arrives during the request stops at
        // the first guard.
        setLoading(true);

        // Copies the id and code at send time; a later change to pairCode does not alter this
        // request.
        String mac = deviceId;
        String code = pairCode;

        PairResponseCallback callback = new PairResponseCallback(this, 1);
        x_2 jsonMediaType = ApiClient.JSON_MEDIA_TYPE;

        JSONObject json = new JSONObject();
        try {
            json.put("mac", mac);
            json.put("code", code);
        } catch (JSONException ignored) {}

        ApiClient.post("/confirm_login_by_mac", json, null, callback);
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        continueIcon.setVisibility(loading ? View.GONE : View.VISIBLE);
        continueProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Enabled only with a code and no request running. For example, setLoading(false) before
        // any code has arrived leaves the button disabled.
        continueButton.setEnabled(!loading && !TextUtils.isEmpty(pairCode));
    }

    public final void showPairCode(String pairCode) {
        // Null or empty codes are ignored, so a blank message cannot erase a code that is already
        // shown.
        if (TextUtils.isEmpty(pairCode)) return;
        this.pairCode = pairCode;

        pairCodeView.setText(pairCode);
        // Enabled even if a request is running; confirmLogin's own loading guard still blocks a
        // second send.
        continueButton.setEnabled(true);
        if (DeviceUtils.isTvBox(this)) {
            continueButton.requestFocus();
        }
    }
}
