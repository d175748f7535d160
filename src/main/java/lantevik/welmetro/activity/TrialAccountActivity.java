/*
 * Requests a trial account for this device and shows the outcome. onCreate builds a device name
 * from a fixed prefix plus the upper-cased device id and displays it. When online it runs a
 * RemoteDataTask with a get_trial request built by AdsHelper from that name, and hands the result
 * to a CallbackHandler. bindAddButton is the step that reveals the add button, labelling it for
 * creating or logging into a trial and attaching its click listener. When offline, only a toast is
 * shown and no request is made.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import app.callback.CallbackHandler;
import app.handlers.InsetsHandler;
import handlers.TrialButtonListener;
import app.session.SessionHolder;
import app.welmetro.loader.RemoteDataTask;

import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import java.util.WeakHashMap;

import utils.ActivityUtils;

import lantevik.welmetro.utils.helper.AdsHelper;
import lantevik.welmetro.utils.helper.DatabaseHelper;


import t0.o0_2;
import t0.w0_2;

public class TrialAccountActivity extends b_2 {

    public static final int FLAG_NONE = 0;

    public AdsHelper api;
    public TextView messageView;
    public TextView loginTextView;
    public LinearLayout addButtonLayout;
    public SessionHolder prefs;
    public ProgressDialog progressDialog;
    public TextView noteView;
    public DatabaseHelper storage;

    /**
     * Holds a placeholder until onCreate builds the real name; the same value is displayed and
     * sent in the trial request.
     */
    public String deviceName = "N/A";

    @Override
    public final int M() {
        return R.layout.activity_sign_in_trial;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(TrialAccountActivity.this);

        WeakHashMap weakHashMap = w0_2.a;
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(11));

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.applyStatusBar(this);
        ActivityUtils.applyNavigationBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        progressDialog = new ProgressDialog(TrialAccountActivity.this);

        api = new AdsHelper(TrialAccountActivity.this);
        prefs  = new SessionHolder(this, 5);
        storage = new DatabaseHelper(this);

        findViewById(R.id.btn_list_users).setOnClickListener(new TrialButtonListener(this, 0));

        // A device id of ab12, for example, gives WIXOSAB12; upper-casing uses the default locale.
        deviceName = "WIXOS"+ DeviceUtils.getDeviceID(TrialAccountActivity.this).toUpperCase();

        ((TextView) findViewById(R.id.tv_user_name)).setText(deviceName);

        messageView = findViewById(R.id.tv_msg);
        loginTextView = findViewById(R.id.tv_login_text);
        // Only bindAddButton makes this layout visible and gives it a click handler.
        addButtonLayout = findViewById(R.id.ll_btn_add);
        noteView = findViewById(R.id.tv_msg_note);

        // Without a connection no task is started, so bindAddButton is never reached from here.
        if (NetworkUtils.isConnected(TrialAccountActivity.this)) {
            RemoteDataTask remoteDataTask = new RemoteDataTask(new CallbackHandler(this, 16), api.buildApiRequest("get_trial", deviceName));
            remoteDataTask.execute();
        } else {
            Toasty.makeText(TrialAccountActivity.this, getString(R.string.err_internet_not_connected), 0);
        }
    }

    /**
     * True selects the create-trial label and false the login-trial label. Either way the button
     * becomes visible with a new listener, so a second call only relabels it and replaces the
     * listener.
     */
    public static void bindAddButton(TrialAccountActivity trialAccountActivity, boolean isUserNameAvailable) {
        TextView loginTextView = trialAccountActivity.loginTextView;
        if (isUserNameAvailable) {
            loginTextView.setText(trialAccountActivity.getString(R.string.create_trial_account));
        } else {
            loginTextView.setText(trialAccountActivity.getString(R.string.login_trial_account));
        }
        LinearLayout addButtonLayout = trialAccountActivity.addButtonLayout;
        addButtonLayout.setVisibility(View.VISIBLE);
        addButtonLayout.setOnClickListener(new TrialButtonListener(trialAccountActivity, 1));
    }
}
