/*
 * A standalone settings screen whose only behavior is returning a new GeneralSettingFragment from
 * BaseSettingPanelActivity's createFragment hook.
 */
package lantevik.welmetro.activity;

import app.handlers.BaseSettingPanelActivity;

import app.settings.BaseSettingFragment;
import app.settings.GeneralSettingFragment;

public class SettingGeneralActivity extends BaseSettingPanelActivity {

    @Override
    public final BaseSettingFragment createFragment() {
        return new GeneralSettingFragment();
    }
}
