/*
 * A standalone settings screen whose only behavior is returning a new FormatSettingsFragment from
 * BaseSettingPanelActivity's createFragment hook.
 */
package lantevik.welmetro.activity;

import app.handlers.BaseSettingPanelActivity;

import app.settings.BaseSettingFragment;
import app.settings.FormatSettingsFragment;

public class SettingFormatActivity extends BaseSettingPanelActivity {

    @Override
    public final BaseSettingFragment createFragment() {
        return new FormatSettingsFragment();
    }
}
