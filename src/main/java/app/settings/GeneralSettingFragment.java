/*
 * General settings page (also named GeneralSettingsFragment): the player's user agent, EPG
 * autoplay (not for playlist logins), the category order flag, the splash sound, starting with
 * the device, and how long the recently watched lists of channels and movies grow (two choices,
 * set through BooleanClickListener). Save (SaveSettingsListener) writes them all, then
 * applySettings shows the saving progress, which MultiTaskRunnable2's default branch ends.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.homeplayer.pro.R;

import app.api.MultiTaskRunnable2;
import app.session.SessionHolder;
import lantevik.welmetro.utils.helper.AppHelper;

public class GeneralSettingFragment extends BaseSettingFragment {

    /** The two list sizes the page offers; 20 is what the players read when none is saved. */
    public static final int SHORT_LIMIT = 20;
    public static final int LONG_LIMIT = 50;

    public SessionHolder session;
    public int liveLimit = SHORT_LIMIT;
    public int movieLimit = SHORT_LIMIT;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_general;
    }

    @Override
    public final void setupViews() {
        session = new SessionHolder(requireContext(), 5);
        AppHelper appHelper = new AppHelper(requireContext());
        SharedPreferences prefs = (SharedPreferences) session.second;

        EditText agentName = (EditText) findView(R.id.et_agent_name);
        agentName.setText(session.getAgentName());
        CompoundButton autoplayEpg = (CompoundButton) findView(R.id.cbox_autoplay_epg);
        autoplayEpg.setChecked(prefs.getBoolean("is_autoplay_epg", false));
        // Playlist logins have no EPG, so the box is hidden and its value left as it is.
        if (session.getLoginType().equals("playlist")) autoplayEpg.setVisibility(View.GONE);
        CompoundButton categoriesOrder = (CompoundButton) findView(R.id.cbox_categories_order);
        categoriesOrder.setChecked(appHelper.getBoolean("is_categories_order"));
        CompoundButton splashAudio = (CompoundButton) findView(R.id.cbox_splash_audio);
        splashAudio.setChecked(prefs.getBoolean("splash_audio", false));
        CompoundButton autoStart = (CompoundButton) findView(R.id.cbox_auto_start);
        autoStart.setChecked(prefs.getBoolean("auto_start", false));

        liveLimit = prefs.getInt("live_limit", SHORT_LIMIT);
        movieLimit = prefs.getInt("movie_limit", SHORT_LIMIT);
        ((RadioGroup) findView(R.id.rg)).check(liveLimit > SHORT_LIMIT ? R.id.rd_2 : R.id.rd_1);
        findView(R.id.rd_1).setOnClickListener(new BooleanClickListener(this, 0));
        findView(R.id.rd_2).setOnClickListener(new BooleanClickListener(this, 1));

        View save = findView(R.id.ll_btn_save);
        save.setOnClickListener(new SaveSettingsListener(this, agentName, autoplayEpg, appHelper, categoriesOrder, splashAudio, autoStart));
        requestTvFocus(agentName);
    }

    /** true keeps the short recently watched lists, false the long ones. */
    public void setFlag(boolean shortLists) {
        liveLimit = movieLimit = shortLists ? SHORT_LIMIT : LONG_LIMIT;
    }

    /** Runs once the values are written: the save button shows progress for half a second. */
    public void applySettings() {
        View tvSave = findView(R.id.tv_save);
        View pbSave = findView(R.id.pb_save);
        tvSave.setVisibility(View.GONE);
        pbSave.setVisibility(View.VISIBLE);
        // Kinds above 28 take MultiTaskRunnable2's default branch, which swaps the two back.
        rootView.postDelayed(new MultiTaskRunnable2(this, tvSave, pbSave, 29), 500L);
    }
}
