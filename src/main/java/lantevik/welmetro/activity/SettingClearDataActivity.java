/*
 * A standalone settings screen that hands BaseSettingPanelActivity a new ClearDataFragment through
 * its createFragment override.
 */
package lantevik.welmetro.activity;

import app.handlers.BaseSettingPanelActivity;

import app.settings.BaseSettingFragment;
import app.settings.ClearDataFragment;

public class SettingClearDataActivity extends BaseSettingPanelActivity {

    @Override
    public final BaseSettingFragment createFragment() {
        return new ClearDataFragment();
    }
}
