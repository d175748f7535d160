/*
 * A standalone settings screen whose only behavior is returning a new DownloadSettingsFragment
 * from BaseSettingPanelActivity's createFragment hook.
 */
package lantevik.welmetro.activity;

import app.handlers.BaseSettingPanelActivity;

import app.settings.BaseSettingFragment;
import app.settings.DownloadSettingsFragment;

public class SettingDownloadActivity extends BaseSettingPanelActivity {

    @Override
    public final BaseSettingFragment createFragment() {
        return new DownloadSettingsFragment();
    }
}
