/*
 * Shows the stored live_format choice as a radio selection and tracks clicks in liveFormat; the
 * save row's ActionClickListener receives this fragment and the session.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.homeplayer.pro.R;

import app.session.SessionHolder;
import app.ui.ActionClickListener;

public class FormatSettingsFragment extends BaseSettingFragment {

    public int liveFormat = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_format;
    }

    @Override
    public final void setupViews() {
        SessionHolder session = new SessionHolder(requireContext(), 5);

        RadioGroup radioGroup = (RadioGroup) findView(R.id.rg);

        liveFormat = ((SharedPreferences) session.second).getInt("live_format", 0);
        // Stored 1 and 2 select the second and third buttons; 0 or any other value selects the
        // first, yet liveFormat keeps the stored number until a button is clicked.
        switch (liveFormat) {
            case 1:
                radioGroup.check(R.id.rd_2);
                break;
            case 2:
                radioGroup.check(R.id.rd_3);
                break;
            default:
                radioGroup.check(R.id.rd_1);
                break;
        }

        // Each button sets its own index through FormatRadioListener.
        findView(R.id.rd_1).setOnClickListener(
                new FormatRadioListener(this, 0));
        findView(R.id.rd_2).setOnClickListener(
                new FormatRadioListener(this, 1));
        findView(R.id.rd_3).setOnClickListener(
                new FormatRadioListener(this, 2));

        findView(R.id.ll_btn_save).setOnClickListener(
                new ActionClickListener(5, this, session));
    }

}
