/*
 * A standalone settings screen that hands BaseSettingPanelActivity a new PlayerSettingFragment
 * through its createFragment override.
 */
package lantevik.welmetro.activity;

import app.handlers.BaseSettingPanelActivity;

import app.settings.BaseSettingFragment;
import app.settings.PlayerSettingFragment;

public class SettingPlayerActivity extends BaseSettingPanelActivity {

    @Override
    public final BaseSettingFragment createFragment() {
        return new PlayerSettingFragment();
    }
}
