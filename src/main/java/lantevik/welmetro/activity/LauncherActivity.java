/*
 * Runs the splash screen and decides where the app goes first. onCreate builds the landscape
 * splash UI and calls checkStartupState. That method runs gates in a fixed order: first-run
 * defaults, maintenance, developer options, VPN, and then connectivity. The first gate that fires
 * schedules its screen and stops the chain. Every delayed step goes through runAfterSplash on the
 * shared main-thread handler, so the splash stays up for a minimum time and onDestroy can cancel
 * whatever is still pending. launchActivity starts the next screen and finishes this one.
 */
package lantevik.welmetro.activity;

import callback.ApiCallback;

import api.AppInfoResponseListener;
import app.api.DeviceInfo;
import app.api.DeviceSession;
import api.SessionValidator;
import api.TimeoutRunnable;
import app.api.UpdateManager;

import app.player.CallbackAdapter;
import app.player.tasks.DispatchRunnable;
import app.handlers.LauncherLayoutListener;
import app.handlers.LauncherMessageRunnable;
import handlers.LauncherNavigationRunnable;
import app.handlers.TaskRunnable;
import app.session.SessionHolder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.nemosofts.theme.ThemeEngine;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.homeplayer.pro.R;

import java.util.concurrent.atomic.AtomicBoolean;

import lantevik.welmetro.utils.helper.AppHelper;
import lantevik.welmetro.utils.view.SplashRingView;

import utils.ActivityUtils;

public class LauncherActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;
    /**
     * Minimum time the splash stays visible, measured from startTime; runAfterSplash delays any
     * earlier action until this much time has passed.
     */
    private static final long MIN_DISPLAY_MS = 2200L;

    public SessionHolder settings;
    public AppHelper appHelper;
    public ProgressBar progressBar;

    /**
     * All delayed splash actions are posted here, so onDestroy can drop every pending one with a
     * single call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Taken when the activity object is constructed, on the uptime clock, so changes to the wall
     * clock do not shorten or stretch the splash.
     */
    public final long startTime = SystemClock.uptimeMillis();
    /**
     * Cancelled and cleared in onDestroy when set.
     */
    public ValueAnimator animator;
    public int state;
    public int counter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Landscape is requested before super.onCreate so the first layout pass already uses that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_launcher);
        ActivityUtils.hideSystemUi(this);
        ActivityUtils.keepScreenOn(this);
        ActivityUtils.lockOrientation(this);
        ActivityUtils.enableEdgeToEdge(this);

        settings = new SessionHolder(this, 5);
        appHelper = new AppHelper(this);

        TextView textSepTxt = findViewById(R.id.tv_version);
        textSepTxt.setText(getString(R.string.version) + " 13.0.0");
        progressBar = findViewById(R.id.pb_splash);

        SplashRingView splashRingView = findViewById(R.id.splash_ring);
        View splashBrand = findViewById(R.id.ll_splash_brand);
        ImageView splashLogo = findViewById(R.id.iv_splash_logo);
        TextView splashName = findViewById(R.id.tv_splash_name);

        // ValueAnimator.areAnimatorsEnabled exists only from API 26 (O). Older devices are treated
        // as always having animations on; newer ones follow the system animator setting.
        boolean animationsEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || ValueAnimator.areAnimatorsEnabled();
        splashRingView.addOnLayoutChangeListener(new LauncherLayoutListener(
                this, splashLogo, splashName, splashRingView, animationsEnabled, splashBrand));

        // Startup checks begin right away; the splash minimum is enforced only when their results
        // are dispatched.
        checkStartupState();
    }

    public final void checkStartupState() {
        // A missing or false is_about marks the first launch. It forces the dark theme and sets
        // auto_start to true only on a TV box. is_about is then written as true, so this block
        // runs once per install.
        if (Boolean.FALSE.equals(((SharedPreferences) settings.second).getBoolean("is_about", false))) {
            new ThemeEngine(this).setDark(true);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.third;
            editor.putBoolean("auto_start", DeviceUtils.isTvBox(this));
            editor.apply();
            editor = (SharedPreferences.Editor) settings.third;
            editor.putBoolean("is_about", true);
            editor.apply();
        }

        // The upgrade notice is switched off in this build.
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            runAfterSplash(new DispatchRunnable(29, this, "upgrade"));
            return;
        }
        // Each gate below returns after scheduling its screen, so only the first matching
        // condition is ever shown.
        if (Boolean.TRUE.equals(((SharedPreferences) settings.second).getBoolean("is_maintenance", false))) {
            runAfterSplash(new DispatchRunnable(29, this, "maintenance"));
            return;
        }
        // The developer-options gate applies only when is_apk is set and the device runs API 31
        // (S) or later.
        if (Boolean.TRUE.equals(((SharedPreferences) settings.second).getBoolean("is_apk", false))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean developerEnabled;
            // If the platform blocks reading the setting, treat it as not enabled.
            try {
                // A missing setting reads as the default 0, which counts as not enabled.
                developerEnabled = Settings.Global.getInt(
                        getContentResolver(),
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                        0) == 1;
            } catch (SecurityException ignored) {
                developerEnabled = false;
            }
            if (developerEnabled) {
                runAfterSplash(new DispatchRunnable(29, this, "developer"));
                return;
            }
        }
        // Only the currently active network is inspected. A null manager, network or capabilities
        // falls through to the connectivity step.
        if (Boolean.TRUE.equals(((SharedPreferences) settings.second).getBoolean("is_vpn", false))) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        runAfterSplash(new DispatchRunnable(29, this, "vpn"));
                        return;
                    }
                }
            }
        }
        if (NetworkUtils.isConnected(this)) {
            progressBar.setVisibility(View.VISIBLE);
            LauncherNavigationRunnable nextStep = new LauncherNavigationRunnable(this, 0);
            // This flag, the timeout handler and the timeout runnable are all handed to the
            // response listener, and the flag is also shared with the timeout runnable. Both paths
            // are built around the same nextStep.
            AtomicBoolean finished = new AtomicBoolean(false);
            Handler timeoutHandler = new Handler(Looper.getMainLooper());
            // Gives up on the app info request after five seconds.
            TimeoutRunnable timeoutRunnable = new TimeoutRunnable(finished, this, nextStep, 0);
            // The timeout is posted before the request starts, so the five-second clock includes
            // the whole request.
            timeoutHandler.postDelayed(timeoutRunnable, 5000L);
            AppInfoResponseListener listener =
                    new AppInfoResponseListener(this, finished, timeoutHandler, timeoutRunnable, nextStep);
            UpdateManager.requestAsync("GET", "/app_info", null, null, new ApiCallback(listener, 2));
        } else {
            // Without a connection, the app-info request is skipped completely.
            handleConnectivity();
        }
    }

    @Override
    public final void onDestroy() {
        // Removes every runAfterSplash task still pending, so none fires against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // The ring view is looked up again here; the null check covers a layout that does not
        // contain it.
        SplashRingView splashRingView = findViewById(R.id.splash_ring);
        if (splashRingView != null) {
            splashRingView.cancelAnimators();
        }
        super.onDestroy();
    }

    /**
     * Runs the action now if the minimum splash time has already passed; otherwise it posts the
     * action for the time left. Example: checks finishing 700 ms after start give remaining = 2200
     * - 700 = 1500, so the action runs 1.5 s later. At 2500 ms remaining is -300, so it runs
     * synchronously.
     */
    public final void runAfterSplash(Runnable action) {
        long elapsed = SystemClock.uptimeMillis() - startTime;
        long remaining = MIN_DISPLAY_MS - elapsed;
        if (remaining <= 0L) {
            action.run();
        } else {
            handler.postDelayed(new TaskRunnable(0, this, action), remaining);
        }
    }

    /**
     * Checks connectivity again. When offline, a stored session with a non-empty JWT and device
     * info allowing offline use (allowOffline, or loginType 1) still proceeds after the splash;
     * otherwise an error message is shown. When online, the session is validated with the progress
     * bar visible.
     */
    public final void handleConnectivity() {
        if (!NetworkUtils.isConnected(this)) {
            DeviceSession session = DeviceSession.getInstance(this);

            if (!TextUtils.isEmpty(session.jwtToken) && session.deviceInfo != null) {
                DeviceInfo d = session.deviceInfo;
                if (d.allowOffline || d.loginType == 1) {
                    runAfterSplash(new LauncherNavigationRunnable(this, 1));
                    return;
                }
            }

            String title = getString(R.string.err_internet_not_connected);
            String description = getString(R.string.err_connect_net_try);

            // Skips posting the message when the activity is already closing.
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new LauncherMessageRunnable(this, title, description, 1));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        SessionValidator.validate(this, new CallbackAdapter(this, 24));
    }

    /**
     * Before launching, the stored orientation preference is enforced. Value 1 in portrait
     * requests landscape, and value 2 in landscape requests unspecified. In both cases the method
     * returns without starting the target, so nothing is launched on that call. Any other value,
     * or a missing settings object, launches directly.
     */
    public final void launchActivity(Class<?> cls, Bundle bundle) {
        if (settings != null) {
            int orientation = ((SharedPreferences) settings.second).getInt("orientation", 0);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                    && orientation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    && orientation == 2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                return;
            }
        }
        Intent intent = new Intent(this, cls);
        // The launcher finishes right after starting the target, so Back from the next screen does
        // not return to the splash.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the launcher outright instead of going through the default back handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
