/*
 * Collects a display name, user name, password and server address, then signs in either by
 * resolving an activation code or by querying the server directly. The from extra sets the mode:
 * anything but stream keeps xuiMode, which selects the is_xui_dns flag and the tbl_dns_xui table
 * for the server list. loadDnsList fills a horizontal chooser whose entry 0 is always External
 * with an empty address, and attemptSignIn reads the chosen entry when the address row is hidden.
 * Both network paths report to listener objects built with this activity, and Back leads to the
 * users list.
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ActionClickListener;
import api.ApiClient;
import app.api.ApiTask;
import app.config.AppHelper;
import app.handlers.InsetsHandler;
import app.handlers.SignInClickListener;
import app.handlers.SignInResultListener;
import app.session.SessionHolder;
import app.welmetro.loader.DnsRequest;
import app.ui.MultiTypeAdapter2;

import model.DnsEntry;

import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import java.util.ArrayList;

import lantevik.welmetro.utils.helper.DatabaseHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.RefreshCallback;

import t0.o0_2;

import utils.ActivityUtils;

import config.ApiConfig;

public class SignInActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;

    public EditText anyNameField;
    public EditText userNameField;
    public EditText passwordField;
    public EditText urlField;
    public RecyclerView dnsRecyclerView;
    public LinearLayout urlContainer;
    public ProgressDialog progressDialog;

    /**
     * Read once in onCreate to pick the initial eye icon; false selects the off icon.
     */
    public boolean passwordVisible = false;
    /**
     * True unless the launching intent's from extra is stream. It chooses the preference flag and
     * the database table used in loadDnsList.
     */
    public boolean xuiMode = true;

    /**
     * Its second value is used as the SharedPreferences that hold the DNS flags.
     */
    public SessionHolder preferencesHolder;
    public DatabaseHelper dnsDatabase;
    /**
     * Holds the DNS entries and the selected position; attemptSignIn reads both.
     */
    public MultiTypeAdapter2 dnsAdapter;

    @Override
    public final int M() {
        return R.layout.activity_sign_in;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(6));
        ActivityUtils.applyTheme(this);
        ActivityUtils.applyLocale(this);
        ActivityUtils.enableEdgeToEdge(this);

        String mode = getIntent().getStringExtra("from");
        if (mode != null && mode.equals("stream")) xuiMode = false;

        progressDialog = new ProgressDialog(this);
        preferencesHolder = new SessionHolder(this, 5);
        dnsDatabase = new DatabaseHelper(this);

        // Initialize views
        urlContainer = findViewById(R.id.ll_url);
        anyNameField = findViewById(R.id.et_any_name);
        userNameField = findViewById(R.id.et_user_name);
        passwordField = findViewById(R.id.et_login_password);
        urlField = findViewById(R.id.et_url);

        ImageView visibility = findViewById(R.id.iv_visibility);
        visibility.setImageResource(
                passwordVisible ? R.drawable.ic_login_visibility : R.drawable.ic_login_visibility_off
        );
        visibility.setOnClickListener(new ActionClickListener(4, this, visibility));

        findViewById(R.id.ll_btn_add).setOnClickListener(new SignInClickListener(this, 0));
        findViewById(R.id.btn_cancel).setOnClickListener(new SignInClickListener(this, 1));

        // On TV boxes focus starts on the name field.
        if (DeviceUtils.isTvBox(this)) this.anyNameField.requestFocus();

        // Must run after preferencesHolder and dnsDatabase exist, since it reads both.
        loadDnsList();

        getOnBackPressedDispatcher().addCallback(this, new y0_2(this, 15));
    }

    // -------------------------
    // DNS List
    // -------------------------
    void loadDnsList() {
        dnsRecyclerView = findViewById(R.id.rv_dns);
        dnsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        dnsRecyclerView.setLayoutManager(manager);
        dnsRecyclerView.setNestedScrollingEnabled(false);

        ArrayList<DnsEntry> dnsList = new ArrayList<>();
        // The External entry with an empty address is always first, so position 0 exists even when
        // the flag, the table or a failure adds nothing.
        dnsList.add(new DnsEntry("External", ""));

        try {
            // Both flags default to false, which hides the chooser. A true flag appends the mode
            // table's saved rows after External.
            boolean enabled = xuiMode
                    ? Boolean.TRUE.equals(((SharedPreferences) preferencesHolder.second).getBoolean("is_xui_dns", false))
                    : Boolean.TRUE.equals(((SharedPreferences) preferencesHolder.second).getBoolean("is_stream_dns", false));

            if (enabled) {
                ArrayList<DnsEntry> dbList = new ArrayList<>(
                        dnsDatabase.loadDnsList(xuiMode ? "tbl_dns_xui" : "tbl_dns_stream")
                );
                if (!dbList.isEmpty()) dnsList.addAll(dbList);
            } else {
                dnsRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {}

        dnsAdapter = new MultiTypeAdapter2(this, dnsList, new SignInResultListener(this));
        dnsRecyclerView.setAdapter(dnsAdapter);
        // Selection starts at 0, the External entry.
        dnsAdapter.selectedPosition = DEFAULT_INDEX;
        dnsAdapter.notifyDataSetChanged();
    }

    // -------------------------
    // Network call
    // -------------------------
    void getResult(String code) {
        // Without a connection only a toast is shown, and no progress UI appears.
        if (!NetworkUtils.isConnected(SignInActivity.this)) {
            Toasty.makeText(this, getString(R.string.err_internet_not_connected), 0);
            return;
        }

        // Passing false makes pb_add visible, and the dialog is shown as well.
        setProgressVisible(false);
        progressDialog.show();

        SignInResultListener listener = new SignInResultListener(this);
        // The request body is a single code field holding the text typed in the address box.
        JSONObject body = new JSONObject();
        try {
            body.put("code", code);
        } catch (JSONException ignored) {}
        // The task is submitted to ApiClient.executor and reports to a new SignInResultListener.
        ApiClient.executor.execute(new ApiTask("POST", ApiClient.fixedUrl("https://api.service.example/free_dns/resolve"), body, null, listener));
    }

    void getResultStream() {
        if (!NetworkUtils.isConnected(SignInActivity.this)) {
            Toasty.makeText(this, getString(R.string.err_internet_not_connected), 0);
            return;
        }

        // Spaces are stripped from the address as in attemptSignIn, and
        // AppHelper.buildCredentialsForm packs the user name and password. The outcome goes to a
        // RefreshCallback built with this activity. Unlike getResult, this path shows no progress
        // UI itself.
        new DnsRequest(new RefreshCallback(this, 18),
                urlField.getText().toString().replace(" ", ""),
                AppHelper.buildCredentialsForm(userNameField.getText().toString(), passwordField.getText().toString())
        ).execute();
    }

    // -------------------------
    // Sign-in logic
    // -------------------------
    public final void attemptSignIn() {
        // Old errors are cleared first, so each getError check below reflects only this attempt.
        userNameField.setError(null);
        passwordField.setError(null);
        anyNameField.setError(null);

        // Update URL from selected DNS if needed
        if (urlContainer.getVisibility() == View.GONE) {
            // In the DNS mode the adapter keeps its rows in source. Position 0 is the External
            // entry, whose empty address is swapped for a built-in default.
            DnsEntry selected = (DnsEntry) ((ArrayList) dnsAdapter.source).get(dnsAdapter.selectedPosition);
            String newUrl = selected.url;
            if (newUrl.isEmpty()) newUrl = ApiClient.fixedUrl("https://default-dns.example");
            urlField.setText(newUrl);
        }

        String anyName = anyNameField.getText().toString();
        String userName = userNameField.getText().toString();
        String password = passwordField.getText().toString();
        // Spaces anywhere are removed, so my host.tv becomes myhost.tv.
        String url = urlField.getText().toString().replace(" ", "");

        boolean cancel = false;
        View focusView = null;

        // A password such as abc followed by a space fails with the trailing-space error; that
        // check runs only when the password is not empty.
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(AppHelper.getColoredText(getString(R.string.err_cannot_empty)));
            cancel = true;
        } else if (password.endsWith(" ")) {
            passwordField.setError(AppHelper.getColoredText(getString(R.string.err_pass_end_space)));
            cancel = true;
        }

        if (TextUtils.isEmpty(userName)) {
            userNameField.setError(AppHelper.getColoredText(getString(R.string.err_cannot_empty)));
            cancel = true;
        } else if (TextUtils.isEmpty(anyName)) {
            anyNameField.setText(userName);
        }

        if (TextUtils.isEmpty(url)) {
            urlField.setError(AppHelper.getColoredText(getString(R.string.err_cannot_empty)));
            cancel = true;
        }

        // Focus goes to the first failing field in the order password, user name, address.
        if (cancel) {
            if (passwordField.getError() != null) focusView = passwordField;
            else if (userNameField.getError() != null) focusView = userNameField;
            else if (urlField.getError() != null) focusView = urlField;
        }

        // Blacklist check
        boolean isBlacklisted = false;
        if (!ApiConfig.blacklist.isEmpty()) {
            for (int i = 0; i < ApiConfig.blacklist.size(); i++) {
                if (url.toLowerCase().contains(((DnsEntry) ApiConfig.blacklist.get(i)).url.toLowerCase())) {
                    isBlacklisted = true;
                    break;
                }
            }
            if (isBlacklisted) {
                Toasty.makeText(this, "Blacklist", 0);
                cancel = true;
                focusView = urlField;
            }
        }

        // Every failed check also sets a focus target, so any cancel ends here.
        if (cancel && focusView != null) {
            focusView.requestFocus();
        } else {
            // Input without any URL characters is treated as an activation code
            if (!cancel && !(url.contains(".") || url.contains(":") || url.contains("/"))) {
                // For example, ABC123 goes to getResult, while host.tv:8080 goes to
                // getResultStream.
                getResult(url);
            } else {
                getResultStream();
            }
        }
    }

    // -------------------------
    // Users list
    // -------------------------
    public final void openUsersList() {
        Intent mainIntent = new Intent(SignInActivity.this, UsersListActivity.class);
        // CLEAR_TOP reuses an existing UsersListActivity in the task and drops the activities
        // above it; finish also closes this screen.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        finish();
    }

    /**
     * True hides pb_add and, on TV boxes, returns focus to the add button. False shows pb_add, as
     * getResult does before its request.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.pb_add).setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this)) findViewById(R.id.ll_btn_add).requestFocus();
        } else {
            findViewById(R.id.pb_add).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down always opens the users list instead of the default finish.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    openUsersList();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
