/*
 * Player settings page with two radio choices tied to the hardware-decoding preference. setupViews
 * copies that preference into isSelected, and PlayerRadioListener updates the flag on each click.
 * The save button gets the fragment and the SessionHolder under action 7.
 */
package app.settings;

import android.widget.RadioGroup;

import com.homeplayer.pro.R;

import app.session.SessionHolder;
import app.ui.ActionClickListener;

/** @noinspection ClickableViewAccessibility, unused */
public class PlayerSettingFragment extends BaseSettingFragment {

    public boolean isSelected = true;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_player;
    }

    @Override
    public final void setupViews() {
        SessionHolder prefs = new SessionHolder(requireContext(), 5);
        RadioGroup rg = (RadioGroup) findView(R.id.rg);

        isSelected = prefs.isHardwareDecoding();
        // A true value checks rd_1 and a false value checks rd_2, the same mapping
        // PlayerRadioListener uses.
        rg.check(isSelected ? R.id.rd_1 : R.id.rd_2);

        findView(R.id.rd_1).setOnClickListener(new PlayerRadioListener(this, 0));
        findView(R.id.rd_2).setOnClickListener(new PlayerRadioListener(this, 1));
        findView(R.id.ll_btn_save).setOnClickListener(
                new ActionClickListener(7, this, prefs));
    }
}
