/*
 * Opens the app's home screen and closes the calling screen. The home screen follows the stored
 * login type as the launcher routes it: a playlist, a single stream or local videos each have
 * their own screen, and a provider account opens the themed home screen that the "is_theme"
 * setting names. Codes 0 to 10 pick one theme each (6 is Christmas, the only theme with snow
 * fall); any other code opens the default OneUI home. handleBackOrHome is the key handling of the
 * screens where Back closes the screen and Home opens the home screen.
 */
package app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import app.session.SessionHolder;
import lantevik.welmetro.activity.LocalStorageActivity;
import lantevik.welmetro.activity.PlaylistActivity;
import lantevik.welmetro.activity.SingleStreamActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.ChristmasActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;
import lantevik.welmetro.activity.ui.HalloweenActivity;
import lantevik.welmetro.activity.ui.MovieUiActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.PlayBoxActivity;
import lantevik.welmetro.activity.ui.RamadanActivity;
import lantevik.welmetro.activity.ui.SportsActivity;
import lantevik.welmetro.activity.ui.VUIActivity;
import lantevik.welmetro.activity.ui.VibeUIActivity;

public final class HomeNavigator {

    private HomeNavigator() {
    }

    /**
     * clearTask true starts the home screen in a fresh task, as after a login, so Back leaves the
     * app from there; false returns to a home screen already in the task, or starts one, and
     * drops the screens above it.
     */
    public static void openHome(boolean clearTask, Activity activity) {
        Intent intent = new Intent(activity, homeScreen(new SessionHolder(activity, 5)));
        intent.setFlags(clearTask
                ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                : Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** On the key's down action, Back closes the screen and Home opens the home screen; true when handled. */
    public static boolean handleBackOrHome(Activity activity, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            openHome(false, activity);
            return true;
        }
        return false;
    }

    private static Class<? extends Activity> homeScreen(SessionHolder settings) {
        switch (settings.getLoginType()) {
            case "playlist":
                return PlaylistActivity.class;
            case "single_stream":
                return SingleStreamActivity.class;
            case "videos":
                return LocalStorageActivity.class;
            default:
                break;
        }
        switch (((SharedPreferences) settings.second).getInt("is_theme", 0)) {
            case 1:
                return GlossyActivity.class;
            case 2:
                return HalloweenActivity.class;
            case 3:
                return RamadanActivity.class;
            case 4:
                return PlayBoxActivity.class;
            case 5:
                return VUIActivity.class;
            case 6:
                return ChristmasActivity.class;
            case 7:
                return SportsActivity.class;
            case 8:
                return MovieUiActivity.class;
            case 9:
                return BlackPantherActivity.class;
            case 10:
                return VibeUIActivity.class;
            default:
                return OneUIActivity.class;
        }
    }
}
