/*
 * Keeps focus that enters the settings tab row on the selected tab. When focus moves into
 * tabContainer from outside, the selected tab's view is refocused, while moves between tabs inside
 * the row are left alone.
 */
package app.handlers;

import android.view.View;
import android.view.ViewTreeObserver;

import lantevik.welmetro.activity.SettingActivity;

public final class SettingFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final SettingActivity activity;

    public SettingFocusListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {

        // Does nothing before a tab is selected or when focus is cleared.
        if (activity.selectedTab != null && newFocus != null) {
            if (newFocus != activity.selectedTab.view) {
                boolean isFocusInsideTabRow = SettingActivity.isViewWithin(newFocus, activity.tabContainer);
                boolean oldIsTab = oldFocus != null && SettingActivity.isViewWithin(oldFocus, activity.tabContainer);

                if (isFocusInsideTabRow && !oldIsTab) {
                    activity.selectedTab.view.requestFocus();
                }
            }
        }
    }
}
