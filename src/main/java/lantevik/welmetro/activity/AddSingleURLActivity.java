/*
 * Landscape screen for adding a single stream URL with a display name. onCreate prepares the
 * window, a progress dialog, a SessionHolder and a DatabaseHelper, and wires the add and list
 * buttons to AddSingleUrlClickListener with indexes 0 and 1. The static setLoading lets outside
 * code put the add button into its busy state or schedule the UI task that ends it. onDestroy
 * closes the database helper.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;

import app.handlers.AddSingleUrlClickListener;
import app.handlers.AddUrlUiTask;
import app.nav.DialogHelper;
import app.session.SessionHolder;

import com.homeplayer.pro.R;

import e.p_2;

import utils.ActivityUtils;

import lantevik.welmetro.utils.helper.DatabaseHelper;

import app.handlers.InsetsHandler;

import t0.o0_2;


public class AddSingleURLActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;

    public EditText nameInput, urlInput;
    public ProgressDialog progressDialog;
    public SessionHolder preferenceHelper;
    public DatabaseHelper dbHelper;

    @Override
    public final int M() {
        return R.layout.activity_sign_in_single_url;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);

        p_2.a(this);

        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(18));

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.enableEdgeToEdge(this);
        ActivityUtils.prepareInput(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        progressDialog = new ProgressDialog(this);
        preferenceHelper = new SessionHolder(this, 5);
        dbHelper = new DatabaseHelper(this);

        nameInput = (EditText) findViewById(R.id.et_any_name);
        urlInput = (EditText) findViewById(R.id.et_url);

        findViewById(R.id.ll_btn_add).setOnClickListener(new AddSingleUrlClickListener(this,0));

        findViewById(R.id.btn_list_single).setOnClickListener(new AddSingleUrlClickListener(this,1));
        // On TV boxes the list button cannot take focus in touch mode, and initial focus goes to
        // the name field.
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.btn_list_single).setFocusableInTouchMode(false);
            nameInput.requestFocus();
        }

        getOnBackPressedDispatcher().addCallback(this, new y0_2(this, 3));
    }

    @Override
    public final void onDestroy() {
        // Any exception from close is swallowed, so super.onDestroy is always reached.
        try {
            dbHelper.close();
        } catch (Exception e) {
            // closing errors are ignored
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back is delegated to DialogHelper.showExitDialog and consumed.
            DialogHelper.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void setLoading(AddSingleURLActivity addSingleURLActivity, boolean finished) {
        // When finished is true, nothing changes right away: AddUrlUiTask is posted to the main
        // looper to run after 400 ms, and the method returns. When it is false, the add icon is
        // hidden and the progress bar is shown at once.
        if (finished) {
            new Handler(Looper.getMainLooper()).postDelayed(new AddUrlUiTask(addSingleURLActivity,0), 400L);
            return;
        }
        addSingleURLActivity.findViewById(R.id.iv_add).setVisibility(View.GONE);
        addSingleURLActivity.findViewById(R.id.pb_add).setVisibility(View.VISIBLE);
    }
}
