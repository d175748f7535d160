/*
 * Shows a landscape screen where the user picks how to sign in, and shows this device's account
 * details beside the choices. onCreate reads the select_page table into pages, builds the option
 * rows from two preference flags, a fixed list-users row and one row per stored page, and hands
 * them to a RecyclerView adapter. fillAccountInfo fills the MAC, OTP and key labels, and draws a
 * QR code bitmap each time the account MAC changes. Back and Home key presses are taken over in
 * onKeyDown.
 */
package lantevik.welmetro.activity;

import app.ui.MultiTypeAdapter;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ConnectivityChecker;
import app.api.DeviceInfo;
import app.api.DeviceSession;
import app.api.MultiActionClickListener;

import com.homeplayer.pro.R;

import app.config.AppHelper;

import app.nav.DialogHelper;

import e.p_2;

import app.handlers.ActionRunnable;
import app.handlers.ActivityBridge;
import app.handlers.PaddingInsetsListener;

import java.util.ArrayList;

import model.LoginOption;
import model.SelectPage;

import lantevik.welmetro.utils.helper.DatabaseHelper;

import oa.a_2;

import launch.LaunchCallback;

import app.session.SessionHolder;

import t0.o0_2;

import app.launcher.HomeNavigator;

import utils.ActivityUtils;

public class SelectPlayerActivity extends b_2 {

    public static final int INITIAL_VALUE = 0;
    public SessionHolder prefsHolder;
    public ArrayList<SelectPage> pages;
    public DatabaseHelper dbHelper;
    public boolean isTvBox;
    /**
     * MAC whose QR code is on screen. fillAccountInfo compares against it so that repeated calls
     * for the same MAC skip the per-pixel QR rendering.
     */
    public String lastAccount;

    @Override
    public final int M() {
        return R.layout.activity_select_player;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        p_2.a(this);
        o0_2.c(findViewById(R.id.theme_bg), new PaddingInsetsListener(23));
        ActivityUtils.applyStatusBar(this);
        ActivityUtils.applyNavigationBar(this);

        prefsHolder = new SessionHolder(this, 5);
        dbHelper = new DatabaseHelper(this);
        isTvBox = DeviceUtils.isTvBox(this);

        findViewById(R.id.tv_terms).setOnClickListener(new MultiActionClickListener(this, 20));

        // Load pages from the database
        pages = new ArrayList<>();
        ArrayList<SelectPage> storedPages = new ArrayList<>();
        try (Cursor cursor = dbHelper.db.query("select_page", dbHelper.selectPageColumns,
                null, null, null, null, "id ASC")) {
            if (cursor.moveToFirst()) {
                do {
                    cursor.getString(cursor.getColumnIndex("select_page_id"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String redirectType = cursor.getString(cursor.getColumnIndex("redirect_type"));
                    String pageData = cursor.getString(cursor.getColumnIndex("page_data"));
                    storedPages.add(new SelectPage(title, redirectType, pageData));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // An unreadable table leaves the page list empty
        }
        // Rows read before a failure stay in storedPages, so a table that breaks partway still
        // adds those earlier pages.
        pages.addAll(storedPages);

        // Set client info
        fillAccountInfo(DeviceSession.getInstance(this).deviceInfo);

        ConnectivityChecker.observe(this, new ActivityBridge(this, 0));

        // Options
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setItemAnimator(null);

        ArrayList<LoginOption> options = new ArrayList<>();
        // Both flags default to true, so each login method is listed unless a false value has been
        // stored for its key.
        if (Boolean.TRUE.equals(((SharedPreferences) prefsHolder.second).getBoolean("select_xui", true))) {
            options.add(new LoginOption(getString(R.string.login_with_xtream_codes), R.drawable.ic_login_folder_link));
        }
        if (Boolean.TRUE.equals(((SharedPreferences) prefsHolder.second).getBoolean("select_activation_code", true))) {
            options.add(new LoginOption(getString(R.string.login_with_activation_code), R.drawable.ic_login_lock_open));
        }
        // The list-users row is always added, so the list is never empty even with both flags off
        // and no pages.
        options.add(new LoginOption(getString(R.string.list_users), R.drawable.ic_login_user_circle));
        // Stored pages come after the fixed rows, in table id order. With both flags on and two
        // pages, the pages land at positions 3 and 4.
        if (pages != null && !pages.isEmpty()) {
            for (int i = 0; i < pages.size(); i++) {
                SelectPage page = pages.get(i);
                if (page != null) {
                    String type = page.redirectType;
                    String title = page.title;

                    // The icon is matched case-insensitively, so "WhatsApp" gets the WhatsApp
                    // icon. A null or unknown redirect type keeps the generic link icon, because
                    // equalsIgnoreCase(null) is false.
                    int icon = R.drawable.ic_link;
                    if ("whatsapp".equalsIgnoreCase(type)) {
                        icon = R.drawable.ic_whatsapp;
                    } else if ("telegram".equalsIgnoreCase(type)) {
                        icon = R.drawable.ic_telegram;
                    }
                    options.add(new LoginOption(title, icon));
                }
            }
        }

        // The rows are copied into an Object list because both the owner and MultiTypeAdapter take
        // that type.
        ArrayList<Object> items = new ArrayList<>(options);

        LaunchCallback adapter = new LaunchCallback(9, this, items);
        rvList.setAdapter(new MultiTypeAdapter(items, adapter, 3));

        if (isTvBox) {
            // post queues the runnable on the list's message queue, so it runs after onCreate
            // returns and not inline.
            rvList.post(new ActionRunnable(rvList, 7));
        }

        getOnBackPressedDispatcher().addCallback(this, new y0_2(this, 14));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is intercepted. Back opens the exit dialog and Home leaves the app, and
        // both consume the event. Other keys go to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHelper.showExitDialog(this);
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_HOME) {
                HomeNavigator.openHome(false, this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing unless all three account labels exist. An empty MAC, OTP or key shows the
     * placeholder string instead.
     */
    public final void fillAccountInfo(DeviceInfo deviceInfo) {
        TextView txtMac = findViewById(R.id.tv_account_mac);
        TextView txtOtp = findViewById(R.id.tv_account_otp);
        TextView txtKey = findViewById(R.id.tv_account_key);
        if (txtMac == null || txtOtp == null || txtKey == null) return;

        String hint = getString(R.string.gg_account_placeholder);

        String mac = null;
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.mac)) {
            mac = deviceInfo.mac;
        } else {
            mac = DeviceSession.getInstance(this).deviceId;
        }
        txtMac.setText(TextUtils.isEmpty(mac) ? hint : mac.toUpperCase());

        String qrCodeValue =deviceInfo != null ? deviceInfo.otp : null;
        // The QR code is regenerated only for a non-empty MAC that differs from lastAccount.
        // lastAccount is updated before encoding, so an encoding failure is not retried for the
        // same MAC.
        if (!TextUtils.isEmpty(mac) && !mac.equals(lastAccount)) {
            lastAccount = mac;
            String qrCodeUrl = AppHelper.getQrCodeUrl(this, mac);

            ImageView ivQrCode = findViewById(R.id.iv_qr_code);
            if (ivQrCode != null) {
                Bitmap bitmap = null;
                // The dimension is converted to pixels and used for both sides, so the bitmap is
                // square.
                int qrDimension = (int)getResources().getDimensionPixelSize(R.dimen._100sdp);
                try {
                    pa.b_2 matrix = ActivityUtils.encodeQr(qrDimension, qrDimension, qrCodeUrl);
                    bitmap = Bitmap.createBitmap(qrDimension, qrDimension, Bitmap.Config.ARGB_8888);
                    // i walks x and j walks y, and each module is painted opaque black if set and
                    // opaque white if not. A 300 px side means 90,000 setPixel calls.
                    for (int i = 0; i < qrDimension; i++) {
                        for (int j = 0; j < qrDimension; j++) {
                            bitmap.setPixel(i, j, matrix.a(i, j) ? 0xFF000000 : 0xFFFFFFFF);
                        }
                    }
                } catch (a_2 ignored) {
                }

                if (bitmap != null) {
                    ivQrCode.setImageBitmap(bitmap);
                }
            }
        }

        txtOtp.setText(TextUtils.isEmpty(qrCodeValue) ? hint : qrCodeValue);
        String key =deviceInfo != null ? deviceInfo.key : null;
        txtKey.setText(TextUtils.isEmpty(key) ? hint : key);
    }
}
