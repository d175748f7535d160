/*
 * One click handler class serves all of UiSettingFragment's option controls, and action chooses
 * the behaviour. Code 0 opens the blur-radius dialog. Codes 1 and 2 switch the live layout to 0 or
 * 1. Codes 3, 4, 5 and every other code apply theme pages 0, 2, 3 and 1. A theme click that
 * matches the current page does nothing, which avoids recreating the activity for no change.
 */
package app.settings;

import android.view.View;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import app.handlers.ActivityBridge;
import app.model.RadioItem;
import app.nav.DialogHelper;

/** @noinspection unused*/
public final class UiOptionClickListener implements View.OnClickListener {
    public final int action;
    public final UiSettingFragment fragment;

    public UiOptionClickListener(final UiSettingFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                // The six fixed choices are rebuilt on every click. The stored radius and an
                // ActivityBridge with code 20 go to the dialog along with them.
                ArrayList<RadioItem> blurRadiusList = new ArrayList<>();
                blurRadiusList.add(new RadioItem(10, "10 Radius"));
                blurRadiusList.add(new RadioItem(25, "25 Radius"));
                blurRadiusList.add(new RadioItem(40, "40 Radius"));
                blurRadiusList.add(new RadioItem(70, "70 Radius"));
                blurRadiusList.add(new RadioItem(80, "80 Radius"));
                blurRadiusList.add(new RadioItem(90, "90 Radius"));

                DialogHelper.showRadioDialog(fragment.requireActivity(), blurRadiusList, fragment.prefs.getBlurRadius(),
                    fragment.getString(R.string.select_blur_radius), new ActivityBridge(this.fragment,20));

                break;
            }
            case 1: {
                this.fragment.setLiveLayout(0);
                break;
            }
            case 2: {
                this.fragment.setLiveLayout(1);
                break;
            }
            case 3: {
                // applyTheme recreates the activity, so it is called only when the page really
                // changes.
                if (this.fragment.themeEngine.getThemePage() != 0) {
                    // Page 0 is the only theme applied with mode false. Pages 1, 2 and 3 pass
                    // true.
                    this.fragment.applyTheme(0, false);
                }
                break;
            }
            case 4: {
                if (this.fragment.themeEngine.getThemePage() != 2) {
                    this.fragment.applyTheme(2, true);
                }
                break;
            }
            case 5: {
                if (this.fragment.themeEngine.getThemePage() != 3) {
                    this.fragment.applyTheme(3, true);
                }
                break;
            }
            // The default covers action 6, used for tv_dark, and any unknown code, so all of them
            // select page 1.
            default: {
                if (this.fragment.themeEngine.getThemePage() != 1) {
                    this.fragment.applyTheme(1, true);
                }
            }
        }
    }
}
