/*
 * Shows this device's account details and a list of playlist entries. onCreate fills the MAC, OTP
 * and key labels and a QR code from DeviceSession, starts a connectivity check and a UsersLoader,
 * and wires back, refresh and settings. Each onResume after the first reloads users, and every
 * onResume calls fetchPlaylist, which sends GET /playlist with the session token and passes the
 * reply to PlaylistCallback. connectivityListener stays registered with ConfigManager while the
 * activity is started. loadUsersFromDb feeds locally stored users to PlaylistUtils.addPlaylist,
 * and back either finishes or returns to SelectPlayerActivity.
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import app.api.ConfigManager;
import app.api.ConnectivityChecker;
import app.api.DeviceInfo;
import app.api.DeviceSession;
import app.api.PlaylistUtils;
import app.config.AppHelper;
import app.handlers.ExpiryCheckTask;
import handlers.PlaylistCallback;
import app.handlers.UsersListClickListener;
import handlers.UsersLoader;
import app.handlers.InsetsHandler;
import app.session.SessionHolder;
import app.ui.PlaylistAdapter;

import app.model.PlaylistEntry;

import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import anim.RecyclerAnimator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.WeakHashMap;

import utils.ActivityUtils;

import lantevik.welmetro.utils.helper.DatabaseHelper;

import oa.a_2;


import t0.o0_2;
import t0.w0_2;

public class UsersListActivity extends b_2 {

    public static final int FLAG_NONE = 0;

    public ArrayList users;
    public DatabaseHelper dbHelper;
    public RecyclerView list;
    public PlaylistAdapter adapter;
    public SessionHolder prefs;

    /**
     * True only until the first onResume, which lets that resume skip the reload that onCreate has
     * already started.
     */
    public boolean firstResume = true;

    @Override
    public final int M() {
        return R.layout.activity_users_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(UsersListActivity.this);

        WeakHashMap weakHashMap = w0_2.a;
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(12));

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.applyStatusBar(this);

        prefs = new SessionHolder(this, 5);

        dbHelper = new DatabaseHelper(this);
        users = new ArrayList<>();

        final View btnBack = findViewById(R.id.iv_back_page);
        btnBack.setOnClickListener(new UsersListClickListener(this, 0));

        final View btnRefresh = findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(new UsersListClickListener(this, 1));

        final View btnSettings = findViewById(R.id.btn_settings);
        btnSettings.setOnClickListener(new UsersListClickListener(this, 2));

        bindAccountInfo(DeviceSession.getInstance(this).deviceInfo);

        ConnectivityChecker.check(this, new PlaylistCallback(this));

        list = findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(this, 1, false));
        list.setItemAnimator(new RecyclerAnimator());

        new UsersLoader(this).execute();

        y0_2 onBackPressedCallback = new y0_2(this, 19);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * Created with the activity and kept in a field, so onStop removes the very object onStart
     * added. A fresh instance there would match only if its class overrides equals.
     */
    public final ExpiryCheckTask connectivityListener = new ExpiryCheckTask(this, 1);

    @Override
    public final void onStart() {
        super.onStart();
        ConfigManager configManager = ConfigManager.getInstance(this);
        ExpiryCheckTask listener = connectivityListener;
        // The set is a plain LinkedHashSet, so both add and remove lock on the manager.
        synchronized (configManager) {
            ((LinkedHashSet) configManager.listeners).add(listener);
        }
    }
    @Override
    public final void onStop() {
        ConfigManager configManager = ConfigManager.getInstance(this);
        ExpiryCheckTask listener = connectivityListener;
        synchronized (configManager) {
            ((LinkedHashSet) configManager.listeners).remove(listener);
        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!firstResume) {
            // Later resumes reload the list; the first resume skips this because onCreate's loader
            // is already running.
            new UsersLoader(this).execute();
        }
        firstResume = false;
        // Runs on every resume, including the first.
        fetchPlaylist();
    }

    public final void loadUsersFromDb() {
        DatabaseHelper helper = this.dbHelper;
        ArrayList<PlaylistEntry> dbUsers = new ArrayList<>();
        // Users added by hand have no remote id
        try (Cursor cursor = helper.db.query("users", helper.userColumns, "remote_id=0 OR remote_id IS NULL", null, null, null, "user_id ASC")) {
            // An empty result makes moveToFirst return false, so nothing is read or added.
            if (cursor.moveToFirst()) {
                do {
                    dbUsers.add(helper.readUser(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any query or read error is swallowed: rows read before it are still added below, and
            // later rows are lost.
        }
        for (PlaylistEntry user : dbUsers) {
            // Each entry is passed along with its local user id, which the backend's id is linked to.
            PlaylistUtils.addPlaylist(this, user.key, user);
        }
    }

    public final void navigateBack() {
        // Calling equals on the literal handles a missing extra, which yields null and takes the
        // else branch.
        if ("app".equals(getIntent().getStringExtra("from"))) {
            finish();
        } else {
            Intent intent = new Intent(UsersListActivity.this, SelectPlayerActivity.class);
            // If a SelectPlayerActivity is already in the task, CLEAR_TOP closes the activities
            // above it rather than stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and sent to navigateBack, so the key and the back button follow
        // the same rule.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            navigateBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void bindAccountInfo(DeviceInfo info) {
        TextView macView = findViewById(R.id.tv_account_mac);
        TextView otpView = findViewById(R.id.tv_account_otp);
        TextView keyView = findViewById(R.id.tv_account_key);

        String undefined = getString(R.string.gg_account_placeholder);

        String mac = info != null ? info.mac : null;
        // Falls back to the session's device id when info is null or has no mac.
        if (TextUtils.isEmpty(mac)) {
            mac = DeviceSession.getInstance(this).deviceId;
        }
        // Locale.ROOT keeps upper-casing independent of the device language; for example, aa:bb:cc
        // becomes AA:BB:CC.
        macView.setText(mac != null && !mac.isEmpty() ? mac.toUpperCase(Locale.ROOT) : undefined);

        String otp = info != null ? info.otp : null;
        otpView.setText(TextUtils.isEmpty(otp) ? undefined : otp);

        // info.key is read only when the check found a non-empty key, which also means info is not
        // null.
        keyView.setText(TextUtils.isEmpty(info != null ? info.key : null) ? undefined : info.key);

        // The QR code encodes the mac after the fallback, matching the label above.
        String qrUrl = AppHelper.getQrCodeUrl(this, mac);
        ImageView qrView = findViewById(R.id.iv_qr_code);
        int qrSize = getResources().getDimensionPixelSize(R.dimen._80sdp);
        Bitmap bitmap = null;
        try {
            pa.b_2 matrix = ActivityUtils.encodeQr(qrSize, qrSize, qrUrl);
            bitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < qrSize; x++) {
                for (int y = 0; y < qrSize; y++) {
                    // Set modules become opaque black and the rest opaque white. If 80sdp resolves
                    // to 160 px, that is 25,600 setPixel calls.
                    bitmap.setPixel(x, y, matrix.a(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
        } catch (a_2 ignored) {}
        if (bitmap != null) {
            qrView.setVisibility(View.VISIBLE);
            qrView.setImageBitmap(bitmap);
        } else {
            // INVISIBLE rather than GONE keeps the QR slot's space, so the surrounding layout does
            // not shift.
            qrView.setVisibility(View.INVISIBLE);
        }
    }

    public final void fetchPlaylist() {
        String token = DeviceSession.getInstance(this).jwtToken;
        // Without a stored token nothing is sent.
        if (token == null || token.isEmpty()) {
            return;
        }

        // Sent asynchronously, so PlaylistCallback gets the result after onResume has returned.
        ApiClient.sendAsync("GET", "/playlist", null, token, new PlaylistCallback(this));
    }
}
