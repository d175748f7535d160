/*
 * Settings page with one checkbox and a preview image, both read from the SharedPreferences held
 * in prefs.second. The base class inflates the layout before it calls setupViews, so findView
 * already returns real views here. The select and save buttons are handed to shared listener
 * classes, with action codes 27 and 6. updateScreenImage is public and reads "screen_data" again
 * each time it runs, so it can be called to refresh the preview after that value changes.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.homeplayer.pro.R;

import app.api.MultiActionClickListener;
import app.session.SessionHolder;
import app.ui.ActionClickListener;

/** @noinspection ClickableViewAccessibility, unused */
public class MultiScreenFragment extends BaseSettingFragment {

    public ImageView iv_screen;

    public SessionHolder prefs;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_multi_screen;
    }

    @Override
    public final void setupViews() {
        prefs = new SessionHolder(requireContext(), 5);
        iv_screen = (ImageView) findView(R.id.iv_screen);

        CompoundButton cbox_screen = (CompoundButton) findView(R.id.cbox_screen);
        // The box starts checked when "is_screen" has never been stored.
        cbox_screen.setChecked(((SharedPreferences) prefs.second).getBoolean("is_screen", true));

        findView(R.id.btn_select).setOnClickListener(new MultiActionClickListener(this, 27));
        findView(R.id.ll_btn_save).setOnClickListener(
                new ActionClickListener(6, this, cbox_screen));

        updateScreenImage();
        // Focus moves to the checkbox only on a TV box and only when the page is not embedded, as
        // requestTvFocus decides.
        requestTvFocus(cbox_screen);
    }

    /**
     * The picture falls back to screen_five when "screen_data" is missing, because the default is
     * 5. A stored value outside 1 to 5, such as 0 or 6, matches no branch and leaves the current
     * image in place.
     */
    public final void updateScreenImage() {
        // Retrieve the current value from SharedPreferences
        int selectedValue = ((SharedPreferences) prefs.second).getInt("screen_data", 5);
        // Update the ImageView based on the selected value
        if (selectedValue == 1) {
            iv_screen.setImageResource(R.drawable.screen_one);
        } else if (selectedValue == 2) {
            iv_screen.setImageResource(R.drawable.screen_two);
        } else if (selectedValue == 3) {
            iv_screen.setImageResource(R.drawable.screen_three);
        } else if (selectedValue == 4) {
            iv_screen.setImageResource(R.drawable.screen_four);
        } else if (selectedValue == 5) {
            iv_screen.setImageResource(R.drawable.screen_five);
        }
    }
}
