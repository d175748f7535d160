/*
 * Time-format settings page. It loads isTimeFormat into isSelected, lets TimeFormatRadioListener
 * change that flag, and wires the save button with action 8 to the fragment and its SessionHolder.
 */
package app.settings;

import android.widget.RadioGroup;

import com.homeplayer.pro.R;

import app.session.SessionHolder;
import app.ui.ActionClickListener;

/** @noinspection ClickableViewAccessibility, unused */
public class TimeFormatSettingFragment extends BaseSettingFragment {

    public boolean isSelected = true;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_time_format;
    }

    @Override
    public final void setupViews() {
        SessionHolder prefs = new SessionHolder(requireContext(), 5);
        RadioGroup rg = (RadioGroup) findView(R.id.rg);

        isSelected = prefs.isTimeFormat();
        // This is the reverse of the player page: a true value checks rd_2. That matches
        // TimeFormatRadioListener, where rd_2 sets the flag true.
        rg.check(isSelected ? R.id.rd_2 : R.id.rd_1);

        findView(R.id.rd_1).setOnClickListener(new TimeFormatRadioListener(this, 0));
        findView(R.id.rd_2).setOnClickListener(new TimeFormatRadioListener(this, 1));
        findView(R.id.ll_btn_save).setOnClickListener(
                new ActionClickListener(8, this, prefs));
    }
}
