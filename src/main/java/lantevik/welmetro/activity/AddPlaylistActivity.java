/*
 * Landscape screen for adding a playlist either from a picked file (browse mode) or from a typed
 * URL, with two radio buttons switching between them. onCreate picks the starting mode by device
 * type and wires the radios, add button, user-list button and browse button to
 * AddPlaylistClickListener instances, told apart by an index. It also registers file and folder
 * picker launchers whose results go to PlaylistFileResultHandler. State shared with those handlers
 * lives in public fields such as browseMode and selectedPath, while setLoading and resetBrowse
 * update the view.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.c1;
import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;

import app.handlers.AddPlaylistClickListener;
import app.handlers.PlaylistFileResultHandler;
import app.nav.DialogHelper;
import app.session.SessionHolder;
import app.welmetro.dispatch.DispatchRunnable;

import com.homeplayer.pro.R;

import e.p_2;

import androidx.activity.result.ActivityResultLauncher;

import utils.ActivityUtils;

import lantevik.welmetro.utils.helper.AppHelper;
import lantevik.welmetro.utils.helper.DatabaseHelper;

import app.handlers.InsetsHandler;

import t0.o0_2;


public class AddPlaylistActivity extends b_2 {

    /**
     * MIME types that identify M3U-style playlists, for example "application/vnd.apple.mpegurl".
     */
    public static final String[] MPEG_URL_MIME_TYPES = {
            "audio/mpegurl", "audio/x-mpegurl", "application/x-mpegurl", "application/vnd.apple.mpegurl",
    };

    public EditText nameInput;
    public EditText urlInput;
    public TextView browseButton;
    public TextView browseLabel;

    public ProgressDialog progressDialog;

    public DatabaseHelper dbHelper;
    public AppHelper fileHelper;
    public SessionHolder preferenceHelper;

    public ActivityResultLauncher filePickerLauncher;
    public ActivityResultLauncher folderPickerLauncher;

    public Boolean browseMode = Boolean.TRUE;
    /**
     * An empty string means no file is selected, and resetBrowse returns it to that state.
     */
    public String selectedPath = "";

    @Override
    public final int M() {
        return R.layout.activity_sign_in_playlist;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);

        p_2.a(this);

        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(17));

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.enableEdgeToEdge(this);
        ActivityUtils.prepareInput(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        progressDialog = new ProgressDialog(this);
        fileHelper = new AppHelper(this);
        dbHelper = new DatabaseHelper(this);
        preferenceHelper = new SessionHolder(this, 5);

        nameInput = (EditText) findViewById(R.id.et_any_name);
        urlInput = (EditText) findViewById(R.id.et_url);
        browseButton = (TextView) findViewById(R.id.btn_browse);
        browseLabel = (TextView) findViewById(R.id.tv_browse);
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);

        // TV boxes start in URL mode with rd_2 checked and focus on the name field; other devices
        // start in browse mode with rd_1 checked, so the checked radio and the visible panel
        // always agree.
        if (DeviceUtils.isTvBox(this)){
            nameInput.requestFocus();
            rg.check(R.id.rd_2);
            setBrowseMode(false);
        } else {
            rg.check(R.id.rd_1);
            setBrowseMode(true);
        }

        findViewById(R.id.rd_1).setOnClickListener(new AddPlaylistClickListener(this,0));
        findViewById(R.id.rd_2).setOnClickListener(new AddPlaylistClickListener(this,1));

        findViewById(R.id.ll_btn_add).setOnClickListener(new AddPlaylistClickListener(this,2));
        findViewById(R.id.btn_list_users).setOnClickListener(new AddPlaylistClickListener(this,3));
        browseButton.setOnClickListener(new AddPlaylistClickListener(this,4));

        // Both launchers are registered inside onCreate because AndroidX only allows
        // registerForActivityResult before the activity reaches the started state.
        filePickerLauncher = registerForActivityResult(new c1(2), new PlaylistFileResultHandler(this,0));
        folderPickerLauncher = registerForActivityResult(new c1(3), new PlaylistFileResultHandler(this,1));

        getOnBackPressedDispatcher().addCallback(this, new y0_2(this, 2));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // The back key is handed to DialogHelper.showExitDialog rather than finishing directly,
            // and is reported as consumed.
            DialogHelper.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Clears the selected file and marks the browse button as empty
    public final void resetBrowse() {
        browseLabel.setText("");
        selectedPath = "";
        browseButton.setBackgroundResource(R.drawable.focused_btn_danger);
        // Posting with a zero delay runs DispatchRunnable on the main thread after the current
        // message finishes, not inside this call.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this,17),0);
    }

    /**
     * Passing true restores the add icon, hides the progress bar and, on TV boxes, moves focus
     * back to the add button; passing false shows the progress bar in place of the icon.
     */
    public final void setLoading(boolean enable){
        if (enable){
            findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
            findViewById(R.id.pb_add).setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this)){
                findViewById(R.id.ll_btn_add).requestFocus();
            }
        } else {
            findViewById(R.id.iv_add).setVisibility(View.GONE);
            findViewById(R.id.pb_add).setVisibility(View.VISIBLE);
        }
    }

    public final void setBrowseMode(boolean enable){
        browseMode = enable;
        // Only one of the two rows is ever shown: true shows ll_browse and hides ll_url, and false
        // does the reverse.
        findViewById(R.id.ll_browse).setVisibility(enable ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_url).setVisibility(enable ? View.GONE : View.VISIBLE);
    }
}
