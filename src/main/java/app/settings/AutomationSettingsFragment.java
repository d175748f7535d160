/*
 * Lets the user turn automatic updates for live, movie and series content on or off and shows the
 * stored update interval. Stored values are read from the SessionHolder's SharedPreferences into
 * three checkboxes; the save row's CheckBoxSaveListener receives those checkboxes, and the
 * interval row gets a MultiActionClickListener holding this fragment.
 */
package app.settings;

import app.api.MultiActionClickListener;
import app.listeners.CheckBoxSaveListener;
import app.session.SessionHolder;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.homeplayer.pro.R;

public class AutomationSettingsFragment extends BaseSettingFragment {

    public TextView autoUpdateView;
    public SessionHolder preferences;
    public int addDataHours = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_automation;
    }

    @Override
    public final void setupViews() {
        preferences = new SessionHolder(requireContext(), 5);

        autoUpdateView = (TextView) findView(R.id.tv_auto_update);

        final CompoundButton cbLiveAutoUpdate = (CompoundButton) findView(R.id.cbox_auto_update_live);
        // All three switches default to on when no value is stored yet.
        cbLiveAutoUpdate.setChecked(((SharedPreferences) preferences.second).getBoolean("auto_update_live", true));

        final CompoundButton cbMoviesAutoUpdate = (CompoundButton) findView(R.id.cbox_auto_update_movies);
        cbMoviesAutoUpdate.setChecked(((SharedPreferences) preferences.second).getBoolean("auto_update_movies", true));

        final CompoundButton cbSeriesAutoUpdate = (CompoundButton) findView(R.id.cbox_auto_update_series);
        cbSeriesAutoUpdate.setChecked(((SharedPreferences) preferences.second).getBoolean("auto_update_series", true));

        // A missing add_data defaults to 5, giving the label text 5 Hours.
        addDataHours = ((SharedPreferences) preferences.second).getInt("add_data", 5);

        findView(R.id.ll_auto_update).setOnClickListener(
                new MultiActionClickListener(this, 26));
        findView(R.id.ll_btn_save).setOnClickListener(
                new CheckBoxSaveListener(this, cbLiveAutoUpdate, cbMoviesAutoUpdate, cbSeriesAutoUpdate, 1));

        String text = app.util.StringBuilders.concat(
                new StringBuilder(), addDataHours, " Hours");
        autoUpdateView.setText(text);

        // Focus starts on the live checkbox, so remote-control navigation has a starting point.
        requestTvFocus(cbLiveAutoUpdate);
    }
}
