/*
 * Builds and shows the app's modal dialogs through one shared static Dialog field: radio choice,
 * screen pick, PIN entry, confirm, logout and exit, download, delete, reload and sort-order
 * filter. Each show method first dismisses and clears whatever dialog that field holds. It then
 * creates a new Dialog, inflates a layout and wires listeners that carry the caller's callback
 * plus a numeric code. Last, it makes the window background transparent, sets the animation, shows
 * the dialog and sizes the window. Several methods choose a TV-box layout, with focus placed on
 * cancel, or a touch layout that adds a title and a close icon. Show methods build views directly,
 * so they belong on the main thread; only dismissDialog moves itself there.
 */
package app.nav;

import app.anim.RecyclerAnimator;
import app.api.DialogClickListener;
import app.api.MultiActionClickListener;
import config.ApiConfig;
import app.handlers.ActionRunnable;
import app.session.SessionHolder;
import app.ui.ActionClickListener;
import app.ui.RadioAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.Objects;

import lantevik.welmetro.utils.helper.AppHelper;

import utils.ActivityUtils;

/**
 * The raw ArrayList passed into RadioAdapter is what needs the rawtypes and unchecked suppression.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class DialogHelper {

    // At most one dialog is tracked: every show method overwrites this field, so opening any
    // dialog closes the one before it.
    public static Dialog dialog;
    // Boxed flag for the filter dialog's current sort choice, reset to false on every open, so an
    // unknown type leaves the second radio button checked.
    public static Boolean filterEnabled = false;

    /* Show dialog select radio */
    public static void showRadioDialog(FragmentActivity activity, ArrayList radioItems, int pos, String title, app.widget.ValueChangeListener callback) {
        // With no activity there is nothing to attach a dialog to, so the call does nothing and
        // callback is never invoked.
        if (activity == null) {
            return;
        }
        // Any dialog still on screen is closed and the field cleared before reuse, keeping only
        // one dialog visible at a time.
        if(dialog != null){
            dismissDialog();
            dialog = null;
        }

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_radio_btn);

        TextView tv_dialog_title = dialog.findViewById(R.id.tv_page_title_dil);
        tv_dialog_title.setText(title);

        RecyclerView rv_radio_btn = dialog.findViewById(R.id.rv_radio_btn);
        // The options are laid out in a grid with 2 passed as its span, which places two items per
        // row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 2);
        mGridLayoutManager.setSpanCount(2);
        rv_radio_btn.setLayoutManager(mGridLayoutManager);
        rv_radio_btn.setItemAnimator(new RecyclerAnimator());

        // This adapter receives the raw items and the preselected position pos, and the same
        // instance is handed to the submit listener together with callback.
        RadioAdapter radioAdapter = new RadioAdapter(activity, radioItems, pos);
        rv_radio_btn.setAdapter(radioAdapter);

        // Each listener's behaviour is chosen by its numeric code: submit uses 3 with callback and
        // adapter, while close and cancel get their own codes, 12 and 13.
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new ActionClickListener(3, callback, radioAdapter));
        dialog.findViewById(R.id.iv_close).setOnClickListener(new DialogClickListener(12));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogClickListener(13));

        Window window = dialog.getWindow();
        // requireNonNull throws NullPointerException if the dialog has no window; the transparent
        // background leaves the layout's own background as the only visible one.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        dialog.show();

        // The size is set after show() so that it is the one applied: full screen width, with
        // height wrapping the content.
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /* Show dialog screen selection */
    public static void showScreenDialog(FragmentActivity activity, ScreenCallback callback) {
        // A dialog shown on a finishing activity can fail with a bad window token, so that case is
        // skipped as well as null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if(dialog != null){
            dismissDialog();
            dialog = null;
        }

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_screen);
        // Back presses and outside taps cannot close this dialog, so the user must pick one of the
        // five screens; key events go to ScreenKeyListener instead.
        dialog.setCancelable(false);

        // Each image passes its zero-based index to callback through ScreenClickListener: the
        // first image sends 0 and the fifth sends 4.
        dialog.findViewById(R.id.iv_screen_one).setOnClickListener(new ScreenClickListener(callback, 0));
        dialog.findViewById(R.id.iv_screen_two).setOnClickListener(new ScreenClickListener(callback, 1));
        dialog.findViewById(R.id.iv_screen_three).setOnClickListener(new ScreenClickListener(callback, 2));
        dialog.findViewById(R.id.iv_screen_four).setOnClickListener(new ScreenClickListener(callback, 3));
        dialog.findViewById(R.id.iv_screen_five).setOnClickListener(new ScreenClickListener(callback, 4));

        dialog.setOnKeyListener(new ScreenKeyListener(callback));

        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        window.getAttributes().windowAnimations = R.style.dialogAnimation;
        dialog.show();

        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // The window style is applied after show(), while the window exists, and only this
            // dialog and WelcomeDialog use it.
            ActivityUtils.applyWindowStyle(window2);
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Opens a PIN pad checked against the stored adult password. Callers must handle two outcomes.
    // If no password is stored, callback.onEmpty() runs at once and no dialog appears, although
    // any earlier dialog has already been closed. Otherwise a second SessionHolder wraps the PIN
    // view, and its third field gets an object built from the stored-password holder, callback,
    // length, the PIN holder and context.
    public static void showChildCountDialog(Context context, int length, ChannelSelectionCallback callback) {
        if (context == null) {
            return;
        }
        if(dialog != null){
            dismissDialog();
            dialog = null;
        }

        SessionHolder sessionHolder = new SessionHolder(context, 5);
        // An empty stored password means there is nothing to check a PIN against, so onEmpty
        // replaces the dialog entirely.
        if (sessionHolder.getAdultPassword().isEmpty()) {
            callback.onEmpty();
            return;
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_child_count);
        dialog.findViewById(R.id.iv_close_adult).setOnClickListener(new DialogClickListener(5));

        SessionHolder pinHolder = new SessionHolder((android.view.View) dialog.findViewById(R.id.pin_adult));
        pinHolder.third = new androidx.fragment.app.f_2(sessionHolder, callback, length, pinHolder, context);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        // The soft keyboard is forced visible so PIN entry can begin without an extra tap.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus is requested only after show() and setLayout, once the PIN view is attached to a
        // visible window.
        pinHolder.requestPinFocus();
    }

    // Shared by the logout and exit dialogs. The icon, title, message and confirm label are
    // resource ids, and onConfirm runs through MultiActionClickListener with code 23. Unlike the
    // other dialogs, this window wraps its content in both directions and dims what lies behind
    // it.
    public static void showConfirmDialog(Activity activity, int iconRes, int titleRes, int msgRes, int confirmTextRes, Runnable onConfirm) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if(dialog != null){
            dismissDialog();
            dialog = null;
        }

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);

        ((ImageView) dialog.findViewById(R.id.iv_dialog_icon)).setImageResource(iconRes);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(titleRes);
        ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).setText(msgRes);

        TextView yes = dialog.findViewById(R.id.tv_dialog_yes);
        yes.setText(confirmTextRes);
        dialog.findViewById(R.id.tv_dialog_no).setOnClickListener(new DialogClickListener(4));
        yes.setOnClickListener(new MultiActionClickListener(onConfirm, 23)); // Uses Runnable

        Window window = dialog.getWindow();
        // Checked once here, so the following lines can use window directly without repeated null
        // checks.
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getAttributes().windowAnimations = R.style.dialogAnimation;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A dim amount of 0.75 darkens the content behind the dialog by three quarters.
        window.setDimAmount(0.75f);
        dialog.show();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Starting focus on the no button means a remote's OK press dismisses rather than
        // confirms.
        dialog.findViewById(R.id.tv_dialog_no).requestFocus();
    }

    public static void showLogoutDialog(Activity activity, LogoutCallback callback) {
        // callback is wrapped in ActionRunnable with code 20, so it runs only when the confirm
        // button of showConfirmDialog is pressed.
        showConfirmDialog(activity, R.drawable.ic_nav_logout, R.string.logout_title, R.string.logout_message, R.string.logout_confirm, new ActionRunnable(callback, 20));
    }

    public static void showExitDialog(Activity activity) {
        // The ExitAction argument is built from activity before showConfirmDialog can check it, so
        // a null activity throws here instead of returning silently.
        Objects.requireNonNull(activity);
        showConfirmDialog(activity, R.drawable.ic_exit_to_app, R.string.exit_title, R.string.exit_message, R.string.exit_confirm, new app.actions.ExitAction(activity, 1));
    }

    // Asks whether to download, using a TV or touch layout. There is no null check on context, so
    // a null context fails in DeviceUtils or the Dialog constructor. DownloadClickListener
    // receives callback with 0 on TV and 1 on touch.
    public static void showDownloadDialog(androidx.nemosofts.b_2 context, DownloadCallback callback) {
        if(dialog != null){
            dismissDialog();
            dialog = null;
        }
        boolean isTvBox = DeviceUtils.isTvBox(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTvBox) {
            dialog.setContentView(R.layout.dialog_app_tv);

            ImageView iv_dialog_icon = dialog.findViewById(R.id.iv_dialog_icon);
            iv_dialog_icon.setImageResource(R.drawable.ic_file_download);
            // The icon turns 10 degrees over 300 ms, and then AnimationEndAction runs with a code
            // unique to this dialog and layout: 3 here and 4 in the touch branch.
            iv_dialog_icon.animate().rotation(10f).setDuration(300).withEndAction(new AnimationEndAction(iv_dialog_icon, 3));

            TextView dialog_desc = dialog.findViewById(R.id.tv_dialog_desc);
            dialog_desc.setText(R.string.want_to_download);

            TextView yes = dialog.findViewById(R.id.tv_do_yes);
            yes.setText(R.string.yes);
            yes.setOnClickListener(new DownloadClickListener(callback, 0));

            TextView cancel = dialog.findViewById(R.id.tv_do_cancel);
            cancel.setText(R.string.no);
            cancel.setOnClickListener(new DialogClickListener(6));

            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            dialog.show();
            // On TV the cancel button takes focus first, so an accidental OK press declines the
            // download.
            dialog.findViewById(R.id.tv_do_cancel).requestFocus();
        } else {
            dialog.setContentView(R.layout.dialog_app);

            ImageView iv_dialog_icon = dialog.findViewById(R.id.iv_dialog_icon);
            iv_dialog_icon.setImageResource(R.drawable.ic_file_download);
            iv_dialog_icon.animate().rotation(10f).setDuration(300).withEndAction(new AnimationEndAction(iv_dialog_icon, 4));

            TextView dialog_title = dialog.findViewById(R.id.tv_dialog_title);
            dialog_title.setText(R.string.live_not_downloaded);

            TextView dialog_msg = dialog.findViewById(R.id.tv_dialog_msg);
            dialog_msg.setText(R.string.want_to_download);

            ImageView iv_dialog_close = dialog.findViewById(R.id.iv_dialog_close);
            iv_dialog_close.setOnClickListener(new DialogClickListener(7));

            TextView dialog_no = dialog.findViewById(R.id.tv_dialog_no);
            dialog_no.setText(R.string.no);
            dialog_no.setOnClickListener(new DialogClickListener(8));

            TextView dialog_yes = dialog.findViewById(R.id.tv_dialog_yes);
            dialog_yes.setText(R.string.yes);
            dialog_yes.setOnClickListener(new DownloadClickListener(callback, 1));

            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            dialog.show();
        }
        // Shared by both branches: after show(), the window is stretched to full width with
        // wrapped height.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Asks for confirmation before a delete, using a TV or touch layout. The yes button's
    // CategoryAdapterBase gets callback with 0 on TV and 1 on touch. Cancel and close use only
    // DialogClickListener codes.
    public static void showDeleteDialog(Context context, ActionListener callback) {
        if (context == null) return;

        // The device type is read before the old dialog is closed, and the result decides which
        // layout is inflated.
        boolean isTvBox = DeviceUtils.isTvBox(context);
        if (dialog != null) {
            dismissDialog();
            dialog = null;
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (isTvBox) {
            dialog.setContentView(R.layout.dialog_app_tv);

            ImageView icon = dialog.findViewById(R.id.iv_dialog_icon);
            icon.setImageResource(R.drawable.ic_trash);
            icon.animate().rotation(10f).setDuration(300).withEndAction(new AnimationEndAction(icon, 5));

            TextView desc = dialog.findViewById(R.id.tv_dialog_desc);
            desc.setText(R.string.sure_delete);

            TextView yes = dialog.findViewById(R.id.tv_do_yes);
            yes.setText(R.string.delete);
            yes.setOnClickListener(new CategoryAdapterBase(callback, 0));

            TextView cancel = dialog.findViewById(R.id.tv_do_cancel);
            cancel.setText(R.string.cancel);
            cancel.setOnClickListener(new DialogClickListener(9));

            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.dialogAnimation;
            dialog.show();
            // Focus starts on cancel so a remote's OK press does not delete anything.
            dialog.findViewById(R.id.tv_do_cancel).requestFocus();

        } else {
            dialog.setContentView(R.layout.dialog_app);

            ImageView icon = dialog.findViewById(R.id.iv_dialog_icon);
            icon.setImageResource(R.drawable.ic_trash);
            icon.animate().rotation(10f).setDuration(300).withEndAction(new AnimationEndAction(icon, 6));

            ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(R.string.delete);
            ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).setText(R.string.sure_delete);

            dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new DialogClickListener(10));

            TextView no = dialog.findViewById(R.id.tv_dialog_no);
            no.setText(R.string.cancel);
            no.setOnClickListener(new DialogClickListener(11));

            TextView yes = dialog.findViewById(R.id.tv_dialog_yes);
            yes.setText(R.string.delete);
            yes.setOnClickListener(new CategoryAdapterBase(callback, 1));

            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.dialogAnimation;
            dialog.show();
        }

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Asks before reloading data. The user string is passed through to ReloadClickListener
    // together with callback, with 0 for the TV layout and 1 for touch.
    public static void showReloadDialog(Activity activity, String user, FilterViewHolder callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean isTvBox = DeviceUtils.isTvBox(activity);
        if(dialog != null){
            dismissDialog();
            dialog = null;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTvBox) {
            dialog.setContentView(R.layout.dialog_app_tv);

            ImageView iv_dialog_icon = dialog.findViewById(R.id.iv_dialog_icon);
            iv_dialog_icon.setImageResource(R.drawable.ic_reset);
            iv_dialog_icon.animate().rotation(10f).setDuration(300).withEndAction(new AnimationEndAction(iv_dialog_icon, 7));

            TextView dialog_desc = dialog.findViewById(R.id.tv_dialog_desc);
            dialog_desc.setText(R.string.sure_reload_data);

            TextView yes = dialog.findViewById(R.id.tv_do_yes);
            yes.setText(R.string.yes);
            yes.setOnClickListener(new ReloadClickListener(callback, user, 0));

            TextView cancel = dialog.findViewById(R.id.tv_do_cancel);
            cancel.setText(R.string.no);
            cancel.setOnClickListener(new DialogClickListener(20));

            Window window = dialog.getWindow();
            Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.dialogAnimation;
            dialog.show();
            // Focus starts on cancel, matching the other TV confirmations.
            dialog.findViewById(R.id.tv_do_cancel).requestFocus();
        } else {
            dialog.setContentView(R.layout.dialog_app);

            ImageView iv_dialog_icon = dialog.findViewById(R.id.iv_dialog_icon);
            iv_dialog_icon.setImageResource(R.drawable.ic_reset);
            iv_dialog_icon.animate().rotation(10f).setDuration(300).withEndAction(new AnimationEndAction(iv_dialog_icon, 8));

            TextView dialog_title = dialog.findViewById(R.id.tv_dialog_title);
            dialog_title.setText(R.string.reload_data);

            TextView dialog_msg = dialog.findViewById(R.id.tv_dialog_msg);
            dialog_msg.setText(R.string.sure_reload_data);

            ImageView iv_dialog_close = dialog.findViewById(R.id.iv_dialog_close);
            iv_dialog_close.setOnClickListener(new DialogClickListener(21));

            TextView dialog_no = dialog.findViewById(R.id.tv_dialog_no);
            dialog_no.setText(R.string.no);
            dialog_no.setOnClickListener(new DialogClickListener(22));

            TextView dialog_yes = dialog.findViewById(R.id.tv_dialog_yes);
            dialog_yes.setText(R.string.yes);
            dialog_yes.setOnClickListener(new ReloadClickListener(callback, user, 1));

            Window window = dialog.getWindow();
            Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.dialogAnimation;
            dialog.show();
        }

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Only closes whatever dialog is open and clears the field; no new dialog is created or shown.
    public static void showEmptyDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if(dialog != null){
            dismissDialog();
            dialog = null;
        }
        String apiKey = ApiConfig.apiKey;
    }

    // Shows a two-choice sort-order dialog. Type picks the stored key: 1 live_order, 2
    // movie_order, 3 series_order, 4 episodes_order. Any other type keeps filterEnabled false. For
    // example, type 2 with movie_order stored as true checks rd_1; type 7 checks rd_2.
    public static void showFilterDialog(Context context, int type, ChannelListCallback apiInterface) {
        if (context == null) {
            return;
        }
        if(dialog != null){
            dismissDialog();
            dialog = null;
        }
        AppHelper appHelper = new AppHelper(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (DeviceUtils.isTvBox(context)) {
            dialog.setContentView(R.layout.dialog_filter_tv);
        } else {
            dialog.setContentView(R.layout.dialog_filter);
        }

        dialog.findViewById(R.id.iv_close_btn).setOnClickListener(new DialogClickListener(16));

        // Reset before the lookup so a value left from an earlier filter dialog never carries into
        // this one.
        filterEnabled = false;
        if (type == 1) {
            filterEnabled = appHelper.getBoolean("live_order");
        } else if (type == 2) {
            filterEnabled = appHelper.getBoolean("movie_order");
        } else if (type == 3) {
            filterEnabled = appHelper.getBoolean("series_order");
        }else if (type == 4) {
            filterEnabled = appHelper.getBoolean("episodes_order");
        }

        RadioGroup radioGroup = dialog.findViewById(R.id.rg);
        // Boolean.TRUE.equals avoids an unboxing NullPointerException should the field ever hold
        // null.
        if (Boolean.TRUE.equals(filterEnabled)) {
            radioGroup.check(R.id.rd_1);
        } else {
            radioGroup.check(R.id.rd_2);
        }
        // The radio buttons carry their own codes, 17 and 18, separate from the close button's 16.
        dialog.findViewById(R.id.rd_1).setOnClickListener(new DialogClickListener(17));
        dialog.findViewById(R.id.rd_2).setOnClickListener(new DialogClickListener(18));

        // Both buttons share the Keys class and receive type, appHelper and apiInterface, with 0
        // marking cancel and 1 marking submit.
        dialog.findViewById(R.id.btn_cancel_filter).setOnClickListener(new Keys(type, appHelper, apiInterface, 0));
        dialog.findViewById(R.id.btn_submit_filter).setOnClickListener(new Keys(type, appHelper, apiInterface, 1));

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Does nothing when no dialog is tracked. Otherwise DismissRunnable with code 3 runs at once
    // on the main thread, or is posted to the main looper from any other thread, because dialogs
    // must be touched on the UI thread. The field itself is left alone; each show method clears it
    // after this call.
    public static void dismissDialog() {
        if (dialog == null) {
            return;
        }
        Runnable action = new app.tasks.DismissRunnable(3);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

}
