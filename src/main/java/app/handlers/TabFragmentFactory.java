/*
 * Makes the settings panel that a settings tab shows when it is selected.
 */
package app.handlers;

import app.settings.BaseSettingFragment;

public interface TabFragmentFactory {
    BaseSettingFragment createFragment();
}
