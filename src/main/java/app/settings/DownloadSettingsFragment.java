/*
 * Edits whether downloads may use Wi-Fi and mobile data, loading both flags from the session's
 * SharedPreferences into checkboxes and handing the session and this fragment to the save row's
 * ActionClickListener.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.TextView;

import com.homeplayer.pro.R;

import app.session.SessionHolder;
import app.ui.ActionClickListener;

public class DownloadSettingsFragment extends BaseSettingFragment {

    public TextView summaryView;
    public CheckBox wifiCheckBox;
    public CheckBox mobileCheckBox;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_download;
    }

    @Override
    public final void setupViews() {
        SessionHolder session = new SessionHolder(requireContext(), 5);

        summaryView = (TextView) findView(R.id.tv_download_network_summary);

        wifiCheckBox = (CheckBox) findView(R.id.switch_wifi);
        SharedPreferences prefs = (SharedPreferences) session.second;
        // Wi-Fi defaults to allowed and mobile to disallowed, so a fresh install shows the Wi-Fi
        // only summary.
        wifiCheckBox.setChecked(prefs.getBoolean("download_wifi_allowed", true));

        mobileCheckBox = (CheckBox) findView(R.id.switch_mobile);
        mobileCheckBox.setChecked(prefs.getBoolean("download_mobile_allowed", false));

        findView(R.id.ll_btn_save).setOnClickListener(
                new ActionClickListener(4, this, session));

        // Called only after both checkboxes are assigned, since updateSummary reads both fields.
        updateSummary();
    }

    /**
     * Uses the checkboxes' current state, not stored values: both on gives any network, one on
     * gives that network only, neither gives blocked.
     */
    public final void updateSummary() {
        boolean wifi = wifiCheckBox.isChecked();
        boolean mobile = mobileCheckBox.isChecked();
        int summaryResId;
        if (wifi && mobile) {
            summaryResId = R.string.download_network_summary_any;
        } else if (wifi) {
            summaryResId = R.string.download_network_summary_wifi_only;
        } else if (mobile) {
            summaryResId = R.string.download_network_summary_mobile_only;
        } else {
            summaryResId = R.string.download_network_summary_blocked;
        }
        summaryView.setText(summaryResId);
    }

}
