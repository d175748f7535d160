/*
 * A standalone settings screen that hands BaseSettingPanelActivity a new MultiScreenFragment
 * through its createFragment override.
 */
package lantevik.welmetro.activity;

import app.handlers.BaseSettingPanelActivity;

import app.settings.BaseSettingFragment;
import app.settings.MultiScreenFragment;

public class SettingMultiScreenActivity extends BaseSettingPanelActivity {

    @Override
    public final BaseSettingFragment createFragment() {
        return new MultiScreenFragment();
    }
}
