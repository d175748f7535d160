/*
 * A standalone settings screen whose only behavior is returning a new TimeFormatSettingFragment
 * from BaseSettingPanelActivity's createFragment hook.
 */
package lantevik.welmetro.activity;

import app.handlers.BaseSettingPanelActivity;

import app.settings.BaseSettingFragment;
import app.settings.TimeFormatSettingFragment;

public class SettingTimeFormatActivity extends BaseSettingPanelActivity {

    @Override
    public final BaseSettingFragment createFragment() {
        return new TimeFormatSettingFragment();
    }
}
