/*
 * Handles taps for several screens through a single View.OnClickListener, where the integer action
 * picks the branch and target and payload are cast to the types that branch expects. The branches
 * run CatchUpTask for an EPG row, send a DnsRequest for a saved playlist entry, show a gallery
 * image in a full-screen dialog, report a radio choice, or write a setting to SharedPreferences
 * and dismiss the fragment. A wrong pairing of action and objects throws ClassCastException at
 * click time. Any action outside 0–7 falls through to the time-format branch.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.nemosofts.material.ImageViewRound;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.homeplayer.pro.R;

import java.util.List;
import java.util.Objects;

import app.api.DialogClickListener;
import model.EpgItem;
import cl.GalleryImage;
import app.model.PlaylistEntry;
import app.config.AppHelper;
import app.player.CallbackAdapter;
import app.session.SessionHolder;
import app.callback.RefreshCallback;
import app.handlers.CatchUpClickListener;
import app.handlers.CatchUpTask;
import app.nav.DialogHelper;
import app.widget.ValueChangeListener;
import app.nav.WelcomeDialog;
import app.welmetro.loader.DnsRequest;
import app.settings.DownloadSettingsFragment;
import app.settings.FormatSettingsFragment;
import app.settings.MultiScreenFragment;
import app.settings.PlayerSettingFragment;
import app.settings.TimeFormatSettingFragment;

import lantevik.welmetro.activity.CatchUpEpgActivity;
import lantevik.welmetro.activity.GalleryActivity;
import lantevik.welmetro.activity.UsersListActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The object the branch acts on, such as the adapter or fragment whose state is read.
     */
    public final Object target;
    /**
     * The second object for the branch: either the holder whose b() index picks the item, or the
     * SessionHolder whose third field is used as the SharedPreferences.Editor.
     */
    public final Object payload;
    public final int action;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                MultiTypeAdapter2 catchUpAdapter = (MultiTypeAdapter2) obj2;
                SeasonHolder holder = (SeasonHolder) obj;
                List epgList = (List) catchUpAdapter.items;
                // Rows whose catchUp flag is 0 ignore the click. Otherwise CatchUpTask runs for
                // the item at the same index in the activity's epgList, then selectedPosition is
                // stored and the whole list is redrawn from it.
                if (((EpgItem) epgList.get(holder.b())).catchUp != 0) {
                    CatchUpClickListener clickListener = (CatchUpClickListener) catchUpAdapter.listener;
                    EpgItem epgItem = (EpgItem) epgList.get(holder.b());
                    int position = holder.b();
                    CatchUpEpgActivity activity = clickListener.activity;
                    EpgItem selectedEpgItem = (EpgItem) activity.epgList.get(position);
                    new CatchUpTask(activity, selectedEpgItem, 0).execute();
                    catchUpAdapter.selectedPosition = holder.b();
                    catchUpAdapter.notifyDataSetChanged();
                }
                return;
            case 1:
                PlaylistAdapter playlistAdapter = (PlaylistAdapter) obj2;
                UserViewHolder userHolder = (UserViewHolder) obj;
                app.callback.CallbackHandler callbackHandler = playlistAdapter.callback;
                int position2 = userHolder.b();
                UsersListActivity activity2 = (UsersListActivity) callbackHandler.target;
                // The index from b() is checked against activity2.users before any get. An index
                // of -1, or one equal to users.size(), shows the toast "Position out of bounds:
                // <n>" instead.
                if (position2 >= 0 && position2 < activity2.users.size()) {
                    // "xui" and "stream" entries send the URL together with a credentials form
                    // built from username and password, wrapped in SessionHolder code 17.
                    // "playlist" entries send only the URL, with code 16. Any other type does
                    // nothing. Both paths require a connection; without one they show the
                    // err_internet_not_connected toast.
                    if ("xui".equals(((PlaylistEntry) activity2.users.get(position2)).type) || "stream".equals(((PlaylistEntry) activity2.users.get(position2)).type)) {
                        PlaylistEntry playlist = (PlaylistEntry) activity2.users.get(position2);
                        if (!NetworkUtils.isConnected(activity2)) {
                            Toasty.makeText(activity2, activity2.getString(R.string.err_internet_not_connected), 0);
                        } else {
                            WelcomeDialog welcomeDialog = new WelcomeDialog(activity2, playlist.name);
                            new DnsRequest(new SessionHolder(17, activity2, welcomeDialog, playlist, false), playlist.url, AppHelper.buildCredentialsForm(playlist.username, playlist.password)).execute();
                        }
                    } else if ("playlist".equals(((PlaylistEntry) activity2.users.get(position2)).type)) {
                        String playlistName = ((PlaylistEntry) activity2.users.get(position2)).name;
                        String playlistUrl = ((PlaylistEntry) activity2.users.get(position2)).url;
                        if (!NetworkUtils.isConnected(activity2)) {
                            Toasty.makeText(activity2, activity2.getString(R.string.err_internet_not_connected), 0);
                        } else {
                            WelcomeDialog welcomeDialog2 = new WelcomeDialog(activity2, playlistName);
                            new DnsRequest(activity2, Boolean.FALSE, playlistUrl, new SessionHolder(16, activity2, welcomeDialog2, playlistName, false)).execute();
                        }
                    }
                } else {
                    Toasty.makeText(activity2, "Position out of bounds: " + position2, 0);
                }
                return;
            case 2:
                MultiTypeAdapter wallpaperAdapter = (MultiTypeAdapter) obj2;
                ImageCardViewHolder wallpaperHolder = (ImageCardViewHolder) obj;
                CallbackAdapter wallpaperCallback = (CallbackAdapter) wallpaperAdapter.owner;
                int position3 = wallpaperHolder.b();
                GalleryActivity galleryActivity = (GalleryActivity) wallpaperCallback.target;
                // The path comes from the activity's imageList at the holder's index, not from the
                // adapter's own items.
                String imagePath = ((GalleryImage) galleryActivity.imageList.get(position3)).filePath;
                if (!galleryActivity.isFinishing() && !imagePath.isEmpty()) {
                    // DialogHelper.dialog is one shared static slot. Any dialog already held is
                    // dismissed and cleared before the new one is stored, so only one is tracked
                    // at a time.
                    if (DialogHelper.dialog != null) {
                        DialogHelper.dismissDialog();
                        DialogHelper.dialog = null;
                    }
                    DialogHelper.dialog = new Dialog(galleryActivity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and the platform requires it to be
                    // requested before setContentView.
                    DialogHelper.dialog.requestWindowFeature(1);
                    DialogHelper.dialog.setContentView(R.layout.dialog_wallpaper);
                    ImageViewRound previewImage = DialogHelper.dialog.findViewById(R.id.iv_wallpaper);
                    ProgressBar previewProgress = DialogHelper.dialog.findViewById(R.id.pb);
                    qe.g0 imageRequest = qe.a0_2.d().e("https://image.tmdb.org/t/p/original".concat(imagePath));
                    imageRequest.g(previewImage, new RefreshCallback(previewProgress, 28));
                    // The back button and the root layout get DialogClickListener codes 23 and 24.
                    DialogHelper.dialog.findViewById(R.id.iv_back_wallpaper).setOnClickListener(new DialogClickListener(23));
                    DialogHelper.dialog.findViewById(R.id.rl_root_dialog).setOnClickListener(new DialogClickListener(24));
                    // requireNonNull throws NullPointerException when the dialog has no window,
                    // before any of the window calls below run.
                    Objects.requireNonNull(DialogHelper.dialog.getWindow());
                    DialogHelper.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    DialogHelper.dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                    DialogHelper.dialog.show();
                    Window dialogWindow = DialogHelper.dialog.getWindow();
                    if (dialogWindow != null) {
                        // -1 is ViewGroup.LayoutParams.MATCH_PARENT; it is set on both axes after
                        // show(), so the shown window fills the screen in both directions.
                        dialogWindow.setLayout(-1, -1);
                    }
                }
                return;
            case 3:
                ((ValueChangeListener) obj2).onValueChanged(((RadioAdapter) obj).selectedIndex);
                DialogHelper.dismissDialog();
                return;
            case 4:
                DownloadSettingsFragment downloadFragment = (DownloadSettingsFragment) obj2;
                SessionHolder downloadPrefs = (SessionHolder) obj;
                // Both checkboxes are written through the same editor taken from
                // SessionHolder.third, each with its own apply. updateSummary runs after both
                // writes and before dismiss.
                boolean wifiAllowed = downloadFragment.wifiCheckBox.isChecked();
                SharedPreferences.Editor wifiEditor = (SharedPreferences.Editor) downloadPrefs.third;
                wifiEditor.putBoolean("download_wifi_allowed", wifiAllowed);
                wifiEditor.apply();
                boolean mobileAllowed = downloadFragment.mobileCheckBox.isChecked();
                SharedPreferences.Editor mobileEditor = (SharedPreferences.Editor) downloadPrefs.third;
                mobileEditor.putBoolean("download_mobile_allowed", mobileAllowed);
                mobileEditor.apply();
                downloadFragment.updateSummary();
                downloadFragment.showSaving();
                return;
            case 5:
                FormatSettingsFragment formatFragment = (FormatSettingsFragment) obj2;
                SessionHolder formatPrefs = (SessionHolder) obj;
                // saveLiveFormat receives the fragment's current liveFormat.
                formatPrefs.saveLiveFormat(formatFragment.liveFormat);
                formatFragment.showSaving();
                return;
            case 6:
                MultiScreenFragment multiScreenFragment = (MultiScreenFragment) obj2;
                CompoundButton toggle = (CompoundButton) obj;
                SessionHolder sessionHolder = multiScreenFragment.prefs;
                // The toggle's checked state is stored under "is_screen" through the fragment's
                // own prefs holder, not through the payload.
                boolean checked = toggle.isChecked();
                SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) sessionHolder.third;
                prefsEditor.putBoolean("is_screen", checked);
                prefsEditor.apply();
                multiScreenFragment.showSaving();
                return;
            case 7:
                PlayerSettingFragment playerFragment = (PlayerSettingFragment) obj2;
                SessionHolder playerPrefs = (SessionHolder) obj;
                // The fragment's isSelected is stored as "hardware_decoding".
                boolean useHardware = playerFragment.isSelected;
                SharedPreferences.Editor playerEditor = (SharedPreferences.Editor) playerPrefs.third;
                playerEditor.putBoolean("hardware_decoding", useHardware);
                playerEditor.apply();
                playerFragment.showSaving();
                return;
            default:
                // Any action other than 0–7 ends up here and stores the fragment's isSelected
                // under "time_format".
                TimeFormatSettingFragment timeFragment = (TimeFormatSettingFragment) obj2;
                SessionHolder timePrefs = (SessionHolder) obj;
                boolean is12Hour = timeFragment.isSelected;
                SharedPreferences.Editor timeEditor = (SharedPreferences.Editor) timePrefs.third;
                timeEditor.putBoolean("time_format", is12Hour);
                timeEditor.apply();
                timeFragment.showSaving();
                return;
        }
    }
}
