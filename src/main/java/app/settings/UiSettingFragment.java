/*
 * UI settings page. setupViews loads the checkbox states and the blur radius from the
 * SharedPreferences in prefs.second. It hides options according to download availability, the
 * stored "is_theme" value and the login type, then wires the listeners. Checkbox and blur values
 * are written only when UiSaveListener runs. Live-layout and theme chips act at once through
 * setLiveLayout and applyTheme, which UiOptionClickListener calls. themeEngine and prefs are
 * created at the start of setupViews, and the listeners and helpers rely on them from then on.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.theme.ThemeEngine;

import com.homeplayer.pro.R;

import config.ApiConfig;
import app.session.SessionHolder;

/** @noinspection ClickableViewAccessibility, unused */
public class UiSettingFragment extends BaseSettingFragment {

    /**
     * Holds the radius loaded in setupViews. UiSaveListener stores this field, not the label text.
     */
    public int blurRadius = 0;
    public TextView tv_blur_radius;
    public TextView tv_live_layout_classic, tv_live_layout_modern;

    /**
     * This is null until setupViews runs, so applyTheme and the theme chip listeners must not run
     * before it.
     */
    public ThemeEngine themeEngine;
    public TextView tv_classic, tv_dark_grey, tv_dark, tv_dark_blue;
    public SessionHolder prefs;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_ui;
    }

    @Override
    public final void setupViews() {
        themeEngine = new ThemeEngine(requireContext());
        prefs = new SessionHolder(requireContext(), 5);

        CompoundButton cbox_shimmering_home = (CompoundButton) findView(R.id.cbox_shimmering_home);
        CompoundButton cbox_shimmering_details = (CompoundButton) findView(R.id.cbox_shimmering_details);
        cbox_shimmering_home.setChecked(prefs.isShimmerHome());
        cbox_shimmering_details.setChecked(prefs.isShimmerDetails());

        CompoundButton cbox_card_title = (CompoundButton) findView(R.id.cbox_card_title);
        cbox_card_title.setChecked(((SharedPreferences) prefs.second).getBoolean("ui_card_title", true));

        CompoundButton cbox_cast = (CompoundButton) findView(R.id.cbox_cast);
        cbox_cast.setChecked(((SharedPreferences) prefs.second).getBoolean("ui_cast", true));

        CompoundButton cbox_download = (CompoundButton) findView(R.id.cbox_download);
        cbox_download.setChecked(((SharedPreferences) prefs.second).getBoolean("ui_download", true));
        // The box is hidden when downloads are off, but UiSaveListener still writes its value.
        if (!prefs.isDownload()) {
            cbox_download.setVisibility(View.GONE);
        }

        // Read once, with 0 as the default, and used below for both snow-fall visibility and the
        // theme selector.
        int current_theme = ((SharedPreferences) prefs.second).getInt("is_theme", 0);
        CompoundButton cbox_snow_fall = (CompoundButton) findView(R.id.cbox_snow_fall);
        cbox_snow_fall.setChecked(((SharedPreferences) prefs.second).getBoolean("switch_snow_fall", true));
        // The snow-fall option appears only for theme 6.
        cbox_snow_fall.setVisibility(current_theme == 6 ? View.VISIBLE : View.GONE);

        CompoundButton cbox_subtitle = (CompoundButton) findView(R.id.cbox_subtitle);
        CompoundButton cbox_vr = (CompoundButton) findView(R.id.cbox_vr);
        cbox_subtitle.setChecked(((SharedPreferences) prefs.second).getBoolean("ui_player_subtitle", true));
        cbox_vr.setChecked(((SharedPreferences) prefs.second).getBoolean("ui_player_vr", true));

        tv_blur_radius = (TextView) findView(R.id.tv_blur_radius);
        blurRadius = prefs.getBlurRadius();
        tv_blur_radius.setText(String.valueOf(blurRadius));
        findView(R.id.ll_blur_radius).setOnClickListener(new UiOptionClickListener(this, 0));

        tv_live_layout_classic = (TextView) findView(R.id.tv_live_layout_classic);
        tv_live_layout_modern = (TextView) findView(R.id.tv_live_layout_modern);
        tv_live_layout_classic.setOnClickListener(new UiOptionClickListener(this, 1));
        tv_live_layout_modern.setOnClickListener(new UiOptionClickListener(this, 2));
        // The layout style defaults to 1 (modern). The classic chip is highlighted for any other
        // value, such as 0.
        int liveStyle = ((SharedPreferences) prefs.second).getInt("ui_live_layout_style", 1);
        styleChip(tv_live_layout_classic, liveStyle != 1);
        styleChip(tv_live_layout_modern,  liveStyle == 1);

        findView(R.id.ll_btn_save)
                .setOnClickListener(
                        new UiSaveListener(
                                this,
                                cbox_card_title,
                                cbox_download,
                                cbox_cast,
                                cbox_shimmering_home,
                                cbox_shimmering_details,
                                cbox_subtitle,
                                cbox_vr,
                                cbox_snow_fall
                        )
                );

        // The login type hides extra options. "playlist" hides four controls, and "single_stream"
        // hides those four plus the card-title box.
        if (prefs.getLoginType().equals("playlist")) {
            cbox_shimmering_details.setVisibility(View.GONE);
            cbox_cast.setVisibility(View.GONE);
            cbox_download.setVisibility(View.GONE);
            findView(R.id.ll_blur_radius).setVisibility(View.GONE);
        } else if (prefs.getLoginType().equals("single_stream")) {
            cbox_shimmering_details.setVisibility(View.GONE);
            cbox_cast.setVisibility(View.GONE);
            cbox_download.setVisibility(View.GONE);
            cbox_card_title.setVisibility(View.GONE);
            findView(R.id.ll_blur_radius).setVisibility(View.GONE);
        }

        // Theme selection — shown only for themes that support it
        View ll_theme = findView(R.id.ll_theme);

        // Theme codes 1, 4, 5, 6, 7, 8, 9 and 10 show the selector. Any other code, including the
        // default 0, hides it.
        boolean hasTheme = (current_theme == 1)
                || (current_theme == 4)
                || (current_theme == 7)
                || (current_theme == 9)
                || (current_theme == 10)
                || (current_theme == 5)
                || (current_theme == 8)
                || (current_theme == 6);

        if (hasTheme) {
            ll_theme.setVisibility(View.VISIBLE);
            // On a TV box, focus goes to the theme row when it is shown and to the card-title box
            // when it is not.
            requestTvFocus(ll_theme);
        } else {
            ll_theme.setVisibility(View.GONE);
            requestTvFocus(cbox_card_title);
        }

        tv_classic = (TextView) findView(R.id.tv_classic);
        tv_dark_grey = (TextView) findView(R.id.tv_dark_grey);
        tv_dark = (TextView) findView(R.id.tv_dark);
        tv_dark_blue = (TextView) findView(R.id.tv_dark_blue);

        // The action codes map to theme pages: classic is 3 for page 0, dark grey is 4 for page 2,
        // dark blue is 5 for page 3, and dark is 6, which falls to the default, for page 1.
        tv_classic.setOnClickListener(new UiOptionClickListener(this, 3));
        tv_dark_grey.setOnClickListener(new UiOptionClickListener(this, 4));
        tv_dark_blue.setOnClickListener(new UiOptionClickListener(this, 5));
        tv_dark.setOnClickListener(new UiOptionClickListener(this, 6));

        int currentPage = themeEngine.getThemePage();
        // The page numbers match those applyTheme stores, so the highlighted chip matches the
        // saved page.
        styleChip(tv_classic, currentPage == 0);
        styleChip(tv_dark,    currentPage == 1);
        styleChip(tv_dark_grey, currentPage == 2);
        styleChip(tv_dark_blue, currentPage == 3);
    }

    /**
     * A selected chip gets the selected background with white text. Any other chip gets the plain
     * background with home_text_70.
     */
    public final void styleChip(TextView tv, boolean selected) {
        tv.setBackgroundResource(selected
                ? R.drawable.bg_setting_chip_selected
                : R.drawable.bg_setting_chip);
        tv.setTextColor(requireContext().getColor(selected
                ? R.color.white : R.color.home_text_70));
    }

    public final void setLiveLayout(int value) {
        int current = ((SharedPreferences) prefs.second).getInt("ui_live_layout_style", 1);
        // Choosing the layout that is already active returns early, with no write and no toast.
        if (current == value) return;
        ((SharedPreferences.Editor) prefs.third).putInt("ui_live_layout_style", value).apply();
        // Reading the value back right after apply() sees the new value, because SharedPreferences
        // updates its in-memory copy at once. The chips therefore flip to the chosen layout.
        int liveStyle = ((SharedPreferences) prefs.second).getInt("ui_live_layout_style", 1);
        styleChip(tv_live_layout_classic, liveStyle != 1);
        styleChip(tv_live_layout_modern,  liveStyle == 1);
        // The toast names the modern layout for value 1 and the classic layout for any other
        // value.
        Toasty.makeText(requireActivity(),
                value == 1 ? getString(R.string.live_layout_modern) : getString(R.string.live_layout_classic),
                1);
    }

    public final void applyTheme(int theme, boolean isMode) {
        // Mode and page are both set before the activity is recreated, so it rebuilds with the new
        // theme.
        themeEngine.setThemeMode(isMode);
        themeEngine.setThemePage(theme);
        // Embedded and standalone pages raise different ApiConfig flags for the same theme change.
        if (isEmbedded()) {
            ApiConfig.embeddedThemeChanged = true;
        } else {
            ApiConfig.themeChanged = true;
        }
        // Recreating the activity rebuilds this fragment's view, so setupViews runs again and
        // highlights the new page.
        requireActivity().recreate();
    }
}
