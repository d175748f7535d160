/*
 * Save handler for the UI settings page. At click time it reads the eight checkboxes given to it
 * and the fragment's blurRadius field, and writes them in five groups through the editor held in
 * prefs.third. It then sets ApiConfig.isShimmerUpdated and starts the fragment's saving. Theme
 * and live-layout choices are not written here; they take effect when clicked.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import config.ApiConfig;

/** @noinspection unused*/
public final class UiSaveListener implements View.OnClickListener {
    public final CompoundButton cbox_card_title;
    public final CompoundButton cbox_download;
    public final CompoundButton cbox_cast;
    public final CompoundButton cbox_shimmering_home;
    public final CompoundButton cbox_shimmering_details;
    public final CompoundButton cbox_subtitle;
    public final CompoundButton cbox_vr;
    public final CompoundButton cbox_snow_fall;
    public final UiSettingFragment fragment;

    public UiSaveListener(final UiSettingFragment fragment, CompoundButton cbox_card_title, CompoundButton cbox_download,
          CompoundButton cbox_cast, CompoundButton cbox_shimmering_home, CompoundButton cbox_shimmering_details,
          CompoundButton cbox_subtitle, CompoundButton cbox_vr, CompoundButton cbox_snow_fall) {
        this.fragment = fragment;
        this.cbox_card_title = cbox_card_title;
        this.cbox_download = cbox_download;
        this.cbox_cast = cbox_cast;
        this.cbox_shimmering_home = cbox_shimmering_home;
        this.cbox_shimmering_details = cbox_shimmering_details;
        this.cbox_subtitle = cbox_subtitle;
        this.cbox_vr = cbox_vr;
        this.cbox_snow_fall = cbox_snow_fall;
    }

    @Override
    public final void onClick(final View view) {
        // State is read at click time, so the stored values match what the user sees when pressing
        // save.
        boolean isCardTitle = cbox_card_title.isChecked();
        boolean isDownload = cbox_download.isChecked();
        boolean isCast = cbox_cast.isChecked();
        // Each group reads the same prefs.third field again, so all five groups go through one
        // editor. The split only groups the keys, and each apply() commits whatever has been put
        // so far.
        SharedPreferences.Editor uiEditor = (SharedPreferences.Editor) fragment.prefs.third;
        // Hidden checkboxes are still saved. For example, cbox_download keeps the value it was
        // loaded with when downloads are off, and that value is written back unchanged.
        uiEditor.putBoolean("ui_card_title", isCardTitle);
        uiEditor.putBoolean("ui_download", isDownload);
        uiEditor.putBoolean("ui_cast", isCast);
        uiEditor.apply();

        boolean isShimmerHome = cbox_shimmering_home.isChecked();
        boolean isShimmerDetails = cbox_shimmering_details.isChecked();
        SharedPreferences.Editor shimmerEditor = (SharedPreferences.Editor) fragment.prefs.third;
        shimmerEditor.putBoolean("shimmer_home", isShimmerHome);
        shimmerEditor.putBoolean("shimmer_details", isShimmerDetails);
        shimmerEditor.apply();

        boolean isSubtitle = cbox_subtitle.isChecked();
        boolean isVRMode = cbox_vr.isChecked();
        SharedPreferences.Editor playerEditor = (SharedPreferences.Editor) fragment.prefs.third;
        playerEditor.putBoolean("ui_player_subtitle", isSubtitle);
        playerEditor.putBoolean("ui_player_vr", isVRMode);
        playerEditor.apply();

        boolean isSnowFall = cbox_snow_fall.isChecked();
        SharedPreferences.Editor snowEditor = (SharedPreferences.Editor) fragment.prefs.third;
        snowEditor.putBoolean("switch_snow_fall", isSnowFall);
        snowEditor.apply();

        // This is the field value, loaded in setupViews, unless something has changed the field
        // since; the label text is not read.
        int blurRadius = fragment.blurRadius;
        SharedPreferences.Editor blurEditor = (SharedPreferences.Editor) fragment.prefs.third;
        blurEditor.putInt("blur_radius", blurRadius);
        blurEditor.apply();

        // The flag is raised only after every key has been queued for writing.
        ApiConfig.isShimmerUpdated = true;
        fragment.showSaving();
    }
}
