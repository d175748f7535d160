/*
 * Changes the brightness of one activity's window, as a vertical swipe on the player asks. The
 * window starts at the system brightness; changes last while the screen is open.
 */
package gesture;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

public final class BrightnessControl {

    public final Activity activity;

    public BrightnessControl(Activity activity) {
        this.activity = activity;
    }

    /** The window's brightness from 0 to 1. */
    public float getBrightness() {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness >= 0f) {
            return brightness;
        }
        // The window follows the system setting until it is changed here.
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
        } catch (Settings.SettingNotFoundException e) {
            return 0.5f;
        }
    }

    /**
     * Adds delta (a fraction of the full range, negative to dim) and returns the new brightness
     * in percent. The screen never goes fully dark.
     */
    public int changeBrightness(float delta) {
        float brightness = Math.max(0.01f, Math.min(1f, getBrightness() + delta));
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
        return Math.round(brightness * 100);
    }
}
