/*
 * The save button of the automation settings (kind 1): stores whether live channels, movies and
 * series are updated automatically, from the three checkboxes, and the hours picked in the
 * reload dialog (add_data).
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import app.settings.AutomationSettingsFragment;

public final class CheckBoxSaveListener implements View.OnClickListener {

    public final AutomationSettingsFragment fragment;
    public final CompoundButton liveBox;
    public final CompoundButton moviesBox;
    public final CompoundButton seriesBox;
    public final int kind;

    public CheckBoxSaveListener(AutomationSettingsFragment fragment, CompoundButton liveBox, CompoundButton moviesBox,
                                CompoundButton seriesBox, int kind) {
        this.fragment = fragment;
        this.liveBox = liveBox;
        this.moviesBox = moviesBox;
        this.seriesBox = seriesBox;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) fragment.preferences.third;
        editor.putBoolean("auto_update_live", liveBox.isChecked());
        editor.putBoolean("auto_update_movies", moviesBox.isChecked());
        editor.putBoolean("auto_update_series", seriesBox.isChecked());
        editor.putInt("add_data", fragment.addDataHours);
        editor.apply();
        fragment.showSaving();
    }
}
