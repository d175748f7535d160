/*
 * Window and screen helpers shared by the activities and dialogs: hiding the system bars, letting
 * the content draw behind them with transparent bars, the full-screen page of most screens,
 * keeping the screen on, locking the orientation, the cutout and keyboard modes, the layout
 * direction of the locale, the theme background chosen in the UI settings, the placeholder image,
 * a list's empty message, sending the app to the background and the QR matrix that the device
 * screens draw. Opening the home screen is HomeNavigator's.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.nemosofts.theme.ThemeEngine;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import com.homeplayer.pro.R;

import java.util.Locale;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Hides the status and navigation bars of the activity; a swipe from the edge shows them for a
     * moment.
     */
    public static void hideSystemUi(Activity activity) {
        applyWindowStyle(activity.getWindow());
    }

    /**
     * The style every full-screen window of the app shares, activities and dialogs alike: the
     * system bars are hidden and come back only transiently on a swipe.
     */
    public static void applyWindowStyle(Window window) {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Lets the content draw behind the system bars, which become transparent; the screens pad
     * their root view with the insets.
     */
    public static void enableEdgeToEdge(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        applyStatusBar(activity);
        applyNavigationBar(activity);
    }

    /**
     * The page of most screens: drawn behind the hidden, transparent system bars, its root
     * (theme_bg) padded by insets and showing the theme background chosen in the UI settings.
     */
    public static void preparePage(ComponentActivity activity, OnApplyWindowInsetsListener insets) {
        EdgeToEdge.enable(activity);
        ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(R.id.theme_bg), insets);
        hideSystemUi(activity);
        enableEdgeToEdge(activity);
        activity.findViewById(R.id.theme_bg).setBackgroundResource(getBackgroundResource(activity));
    }

    /** A transparent status bar with light icons over the dark backgrounds. */
    public static void applyStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

    /** A transparent navigation bar with light buttons and no contrast scrim. */
    public static void applyNavigationBar(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);
    }

    /** Gives the window the background of the theme page chosen in the UI settings. */
    public static void applyTheme(Activity activity) {
        activity.getWindow().setBackgroundDrawableResource(getBackgroundResource(activity));
    }

    /** Lays the screen out in the direction of the current locale (right to left for Arabic). */
    public static void applyLocale(Activity activity) {
        activity.getWindow().getDecorView()
                .setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()));
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Keeps the orientation the screen has now, whatever the sensor reports afterwards. */
    public static void lockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /** Lets the video use the area beside a display cutout. */
    public static void prepareCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * Forms open with the keyboard hidden, and the window resizes so the focused field stays
     * visible once it shows.
     */
    public static void prepareInput(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** The background drawable of the theme page: 0 classic, 1 dark, 2 dark grey, 3 dark blue. */
    public static int getBackgroundResource(Context context) {
        switch (new ThemeEngine(context).getThemePage()) {
            case 0:
                return R.drawable.bg_theme_classic;
            case 2:
                return R.drawable.bg_theme_dark_grey;
            case 3:
                return R.drawable.bg_theme_dark_blue;
            default:
                return R.drawable.bg_theme_dark;
        }
    }

    /** Shown while a poster loads and when it fails. */
    public static int getPlaceholder(Context context) {
        return R.drawable.placeholder_vertical;
    }

    /**
     * Shows the list, or in its place emptyLayout with the empty message (row_empty without its
     * second line).
     */
    public static void showEmpty(Activity activity, View list, ViewGroup emptyLayout, boolean empty) {
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        emptyLayout.removeAllViews();
        if (empty) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_empty, null);
            view.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyLayout.addView(view);
        }
    }

    /** Sends the whole task to the background, as the device's home key would. */
    public static void moveToBackground(Activity activity) {
        activity.moveTaskToBack(true);
    }

    /** The QR code of text as a width by height module matrix. */
    public static pa.b_2 encodeQr(int width, int height, String text) throws oa.a_2 {
        try {
            return new pa.b_2(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height));
        } catch (WriterException e) {
            throw new oa.a_2(e);
        }
    }
}
