/*
 * A standalone settings screen whose only behavior is returning a new AutomationSettingsFragment
 * from BaseSettingPanelActivity's createFragment hook.
 */
package lantevik.welmetro.activity;

import app.handlers.BaseSettingPanelActivity;

import app.settings.AutomationSettingsFragment;
import app.settings.BaseSettingFragment;

public class SettingAutomationActivity extends BaseSettingPanelActivity {

    @Override
    public final BaseSettingFragment createFragment() {
        return new AutomationSettingsFragment();
    }
}
