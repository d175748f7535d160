/*
 * Settings panel screen that only chooses its content: createFragment returns a new
 * AccountStatusFragment for the inherited panel logic to use.
 */
package lantevik.welmetro.activity;

import app.handlers.BaseSettingPanelActivity;

import app.settings.AccountStatusFragment;
import app.settings.BaseSettingFragment;

public class AccountStatusActivity extends BaseSettingPanelActivity {

    @Override
    public final BaseSettingFragment createFragment() {
        return new AccountStatusFragment();
    }
}
