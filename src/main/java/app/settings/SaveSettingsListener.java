/*
 * Writes the general settings screen's inputs to storage when save is clicked, then tells the
 * fragment to apply them. Most values go through the session's SharedPreferences editor, applied
 * in several separate batches, while the categories order flag goes through AppHelper; the two
 * limits come from the fragment's liveLimit and movieLimit fields rather than from a view.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.session.SessionHolder;

import lantevik.welmetro.utils.helper.AppHelper;

public final class SaveSettingsListener implements View.OnClickListener {

    public final GeneralSettingFragment owner;

    public final EditText agentNameInput;

    public final CompoundButton epgAutoplayCheckBox;

    public final AppHelper settingsHelper;

    public final CompoundButton categoriesOrderCheckBox;

    public final CompoundButton splashAudioCheckBox;
    public final CompoundButton autoStartCheckBox;

    public SaveSettingsListener(GeneralSettingFragment owner, EditText editText, CompoundButton compoundButton, AppHelper appHelper, CompoundButton compoundButton2, CompoundButton compoundButton3, CompoundButton compoundButton4) {
        this.owner = owner;
        this.agentNameInput = editText;
        this.epgAutoplayCheckBox = compoundButton;
        this.settingsHelper = appHelper;
        this.categoriesOrderCheckBox = compoundButton2;
        this.splashAudioCheckBox = compoundButton3;
        this.autoStartCheckBox = compoundButton4;
    }

    @Override
    public final void onClick(View v) {
        GeneralSettingFragment owner = this.owner;
        SharedPreferences.Editor agentEditor = (SharedPreferences.Editor) owner.session.third;
        agentEditor.putString("agent_name", agentNameInput.getText().toString());
        agentEditor.apply();
        // For playlist logins the EPG autoplay box is ignored and the stored is_autoplay_epg value
        // stays unchanged.
        if (!owner.session.getLoginType().equals(
                "playlist")) {
            SharedPreferences.Editor epgEditor = (SharedPreferences.Editor) owner.session.third;
            epgEditor.putBoolean("is_autoplay_epg",
                    epgAutoplayCheckBox.isChecked());
            epgEditor.apply();
        }
        settingsHelper.setBoolean(
                "is_categories_order", categoriesOrderCheckBox.isChecked());
        SessionHolder session = owner.session;
        SharedPreferences.Editor splashEditor = (SharedPreferences.Editor) session.third;
        splashEditor.putBoolean("splash_audio", splashAudioCheckBox.isChecked());
        splashEditor.apply();
        session = owner.session;
        SharedPreferences.Editor autoStartEditor = (SharedPreferences.Editor) session.third;
        autoStartEditor.putBoolean("auto_start",
                autoStartCheckBox.isChecked());
        autoStartEditor.apply();
        session = owner.session;
        SharedPreferences.Editor limitsEditor = (SharedPreferences.Editor) session.third;
        // Both limits are read from the fragment at click time, so whatever values it holds when
        // save is pressed get written.
        limitsEditor.putInt("live_limit", owner.liveLimit);
        limitsEditor.putInt("movie_limit", owner.movieLimit);
        limitsEditor.apply();
        // Runs last, after every apply call, so it reads the new values already in the shared
        // preferences.
        owner.applySettings();
    }
}
