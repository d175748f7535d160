/*
 * Single click listener shared by many screens: it picks its action from kind and casts target to
 * the type that action needs. Lower kinds close a playlist dialog, call a toast helper and drive
 * media player controls such as track resets, settings submenus and overflow animations. Kinds 8
 * to 21 mostly close the target activity or open the terms page. Higher kinds handle sign-in,
 * dialogs, reload intervals and settings fragments. A kind paired with the wrong target type
 * throws ClassCastException on click, and any kind outside 0 to 27 falls to the default.
 */
package app.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import lantevik.welmetro.activity.AboutUsActivity;
import lantevik.welmetro.activity.CatchUpActivity;
import lantevik.welmetro.activity.CatchUpEpgActivity;
import lantevik.welmetro.activity.CatchUpLiveActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.EPGOneActivity;
import lantevik.welmetro.activity.FilterCategoriesActivity;
import lantevik.welmetro.activity.GalleryActivity;
import lantevik.welmetro.activity.MyApplication;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.NotificationsWebActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.WebActivity;

import app.handlers.ActivityBridge;
import app.ui.PlaylistAdapter;
import app.nav.DialogHelper;
import app.settings.MultiScreenFragment;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

public final class MultiActionClickListener implements View.OnClickListener {

    // Selects which action onClick performs
    public final int kind;
    public final Object target;

    /**
     * kind is fixed at construction, so one instance always performs the same action on the same
     * target.
     */
    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                MultiCallback callback = (MultiCallback) target;
                // The shared PlaylistUtils dialog is dismissed with any exception ignored, then
                // cleared so a later click does not dismiss it again.
                if (PlaylistUtils.activeDialog != null) {
                    try {
                        PlaylistUtils.activeDialog.dismiss();
                    } catch (Exception e) {
                    }
                    PlaylistUtils.activeDialog = null;
                }
                // The expired screen needs arg0 to be an Activity and arg1 and arg2 to be strings.
                MyApplication.openExpiredScreen((Activity) callback.arg0, (String) callback.arg1, (String) callback.arg2);
                break;
            case 1:
                Toasty.a((android.app.Dialog) target, v);
                break;
            case 2:
                playerui.MediaPlayerState playerState = (playerui.MediaPlayerState) target;
                // Each click inverts toggleState through its setter, so two clicks restore the
                // original value.
                playerState.setToggleState(!playerState.toggleState);
                break;
            case 3:
                playerui.MediaPlayerState playerState2 = ((playerui.TrackSelectionAdapter) target).owner;
                Player player = playerState2.player;
                // Track type 1 overrides are cleared and that type is re-enabled only when a
                // player exists and reports command 29 available; otherwise the click does
                // nothing.
                if (player != null && player.isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = playerState2.player.getTrackSelectionParameters();
                    Player currentPlayer = playerState2.player;
                    String deviceInfo = z1.f0_2.a_4;
                    currentPlayer.setTrackSelectionParameters(
                            parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    playerui.MainSettingsAdapter adapter = playerState2.mainSettingsAdapter;
                    // The automatic-selection string replaces entry 1 of the main settings
                    // adapter's sub-texts before the settings window closes.
                    String label = playerState2.getResources().getString(R.string.exo_track_selection_auto);
                    ((String[]) adapter.subTexts)[1] = label;
                    playerState2.settingsWindow.dismiss();
                }
                break;
            case 4:
                playerui.SettingViewHolder holder = (playerui.SettingViewHolder) target;
                playerui.MediaPlayerState playerState3 = holder.owner;
                int position2 = holder.getAdapterPosition();
                View anchor = playerState3.anchorView;
                // The holder's position picks the submenu: 0 opens optionAdapter, 1 opens
                // trackAdapter, and any other row just closes the settings window.
                if (position2 != 0) {
                    if (position2 != 1) {
                        playerState3.settingsWindow.dismiss();
                    } else {
                        playerui.TrackSelectionAdapter speedAdapter = playerState3.trackAdapter;
                        // getClass() throws NullPointerException when anchorView is null, before
                        // any submenu is shown.
                        anchor.getClass();
                        playerState3.showSubmenu(speedAdapter);
                    }
                } else {
                    playerui.OptionListAdapter settingsAdapter = playerState3.optionAdapter;
                    anchor.getClass();
                    playerState3.showSubmenu(settingsAdapter);
                }
                break;
            case 5:
                playerui.MediaPlayerState playerState4 = ((playerui.TrackSelectionAdapter) target).owner;
                Player player2 = playerState4.player;
                // Same guard as kind 3: with a player present and command 29 available, track type
                // 3 is disabled and the window is closed.
                if (player2 != null && player2.isCommandAvailable(29)) {
                    TrackSelectionParameters parameters2 = playerState4.player.getTrackSelectionParameters();
                    playerState4.player.setTrackSelectionParameters(parameters2.buildUpon().setTrackTypeDisabled(3, true).build());
                    playerState4.settingsWindow.dismiss();
                }
                break;
            case 6:
                playerui.ControlsAnimationHelper settings = (playerui.ControlsAnimationHelper) target;
                // Every click restarts the hide timeout. The show or hide overflow animator starts
                // only for the matching view id; other ids get only the timeout restart.
                settings.restartTimeout();
                if (v.getId() == R.id.exo_overflow_show) {
                    settings.showOverflowAnimator.start();
                    break;
                } else if (v.getId() == R.id.exo_overflow_hide) {
                    settings.hideOverflowAnimator.start();
                    break;
                }
                break;
            case 7:
                ((android.content.DialogInterface) target).dismiss();
                break;
            case 8:
                // Kinds 8 to 14, 16 to 19 and 21 each just finish the target activity; kind 15
                // calls handleBack on the filter screen instead.
                Activity aboutActivity = (AboutUsActivity) target;
                int i = AboutUsActivity.DEFAULT_INDEX;
                aboutActivity.finish();
                break;
            case 9:
                Activity catchUpActivity = (CatchUpActivity) target;
                int i2 = CatchUpActivity.DEFAULT_INDEX;
                catchUpActivity.finish();
                break;
            case 10:
                Activity catchUpEpgActivity = (CatchUpEpgActivity) target;
                int i3 = CatchUpEpgActivity.DEFAULT_CODE;
                catchUpEpgActivity.finish();
                break;
            case 11:
                Activity catchUpLiveActivity = (CatchUpLiveActivity) target;
                int i4 = CatchUpLiveActivity.DEFAULT_INDEX;
                catchUpLiveActivity.finish();
                break;
            case 12:
                Activity categoriesActivity = (CategoriesActivity) target;
                int i5 = CategoriesActivity.DEFAULT_INDEX;
                categoriesActivity.finish();
                break;
            case 13:
                Activity downloadActivity = (DownloadActivity) target;
                int i6 = DownloadActivity.DEFAULT_CODE;
                downloadActivity.finish();
                break;
            case 14:
                Activity epgActivity = (EPGOneActivity) target;
                int i7 = EPGOneActivity.DEFAULT_CODE;
                epgActivity.finish();
                break;
            case 15:
                FilterCategoriesActivity filterActivity = (FilterCategoriesActivity) target;
                int i8 = FilterCategoriesActivity.DEFAULT_CODE;
                filterActivity.handleBack();
                break;
            case 16:
                Activity galleryActivity = (GalleryActivity) target;
                int i9 = GalleryActivity.DEFAULT_CODE;
                galleryActivity.finish();
                break;
            case 17:
                Activity notificationsActivity = (NotificationsActivity) target;
                int i10 = NotificationsActivity.DEFAULT_CODE;
                notificationsActivity.finish();
                break;
            case 18:
                Activity notificationsWebActivity = (NotificationsWebActivity) target;
                int i11 = NotificationsWebActivity.DEFAULT_CODE;
                notificationsWebActivity.finish();
                break;
            case 19:
                Activity profileActivity = (ProfileActivity) target;
                int i12 = ProfileActivity.DEFAULT_INT;
                profileActivity.finish();
                break;
            case 20:
                SelectPlayerActivity selectPlayerActivity = (SelectPlayerActivity) target;
                int i13 = SelectPlayerActivity.INITIAL_VALUE;
                // WebActivity receives the address passed through ApiClient.fixedUrl under web_url
                // and the localized title under page_title.
                Intent termsIntent = new Intent(selectPlayerActivity, WebActivity.class);
                termsIntent.putExtra("web_url", ApiClient.fixedUrl("https://app.example/terms"));
                termsIntent.putExtra("page_title",
                        selectPlayerActivity.getResources().getString(R.string.terms_and_conditions));
                selectPlayerActivity.startActivity(termsIntent);
                break;
            case 21:
                Activity webActivity = (WebActivity) target;
                int i14 = WebActivity.DEFAULT_CODE;
                webActivity.finish();
                break;
            case 22:
                // The activity is read from the adapter's callback target, so that target must be
                // a UsersListActivity.
                Activity parentActivity = ((UsersListActivity)((PlaylistAdapter) target).callback.target);
                int i15 = UsersListActivity.FLAG_NONE;
                Intent signInIntent = new Intent(parentActivity, SignInActivity.class);
                // Sign-in starts with FLAG_ACTIVITY_CLEAR_TOP and the extra from=xtream, and the
                // users list then finishes itself.
                signInIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                signInIntent.putExtra("from", "xtream");
                parentActivity.startActivity(signInIntent);
                parentActivity.finish();
                break;
            case 23:
                Runnable onPositive = (Runnable) target;
                // The DialogHelper dialog is closed first, and only then does the positive action
                // run.
                DialogHelper.dismissDialog();
                onPositive.run();
                break;
            case 24:
                Dialog dialog = (Dialog) ((app.session.SessionHolder) target).second;
                // The dialog stored as the holder's second value may be null or already hidden;
                // both cases are skipped.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            case 25:
                fragment.FragmentScreen setupFragment = (fragment.FragmentScreen) target;
                // The empty view is hidden before loadData runs again.
                setupFragment.emptyView.setVisibility(View.GONE);
                setupFragment.loadData();
                break;
            case 26:
                app.settings.AutomationSettingsFragment fragment = (app.settings.AutomationSettingsFragment) target;
                // Six reload choices are offered (1, 3, 4, 5, 7 and 10 hours), each with its hour
                // count as id. The int stored under add_data, or 5 when it is absent, is passed as
                // the current value, and the choice is reported through ActivityBridge kind 18.
                ArrayList<app.model.RadioItem> reloadList = new ArrayList<>();
                reloadList.add(new app.model.RadioItem(1, "1 Hours"));
                reloadList.add(new app.model.RadioItem(3, "3 Hours"));
                reloadList.add(new app.model.RadioItem(4, "4 Hours"));
                reloadList.add(new app.model.RadioItem(5, "5 Hours"));
                reloadList.add(new app.model.RadioItem(7, "7 Hours"));
                reloadList.add(new app.model.RadioItem(10, "10 Hours"));
                DialogHelper.showRadioDialog(fragment.requireActivity(), reloadList,
                        ((SharedPreferences) fragment.preferences.second).getInt("add_data",5),
                        fragment.getString(R.string.select_reload_hours), new ActivityBridge(fragment,18));
                return;
            case 27:
                MultiScreenFragment multiFragment = (MultiScreenFragment) target;
                // The screen dialog reports back through ActionCallback kind 6 on the same
                // fragment.
                DialogHelper.showScreenDialog(multiFragment.requireActivity(), new callbacks.ActionCallback(multiFragment, 6));
                return;
            default:
                // Any kind not matched above, negative ones included, lands here and finishes the
                // activity hosting the settings fragment.
                app.settings.BaseSettingFragment currentFragment = (app.settings.BaseSettingFragment) target;
                currentFragment.requireActivity().finish();
                return;
        }
    }
}
