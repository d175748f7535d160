/*
 * A standalone settings screen that hands BaseSettingPanelActivity a new UiSettingFragment through
 * its createFragment override.
 */
package lantevik.welmetro.activity;

import app.handlers.BaseSettingPanelActivity;

import app.settings.BaseSettingFragment;
import app.settings.UiSettingFragment;

public class SettingUIActivity extends BaseSettingPanelActivity {

    @Override
    public final BaseSettingFragment createFragment() {
        return new UiSettingFragment();
    }
}
