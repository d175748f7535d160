/*
 * Shows the device's subscription state and identifiers and lets the user copy or refresh them.
 * setupViews binds the views, attaches one AccountStatusClickListener per row and button, fills the
 * screen from the DeviceInfo cached in DeviceSession and then starts a silent refresh through
 * ConnectivityChecker, whose ActionCallback receives this fragment. displayAccount maps one
 * DeviceInfo, or null, onto every view, using the placeholder string wherever a value is missing.
 */
package app.settings;

import app.api.ConnectivityChecker;
import app.api.DeviceInfo;
import app.api.DeviceSession;
import app.callbacks.ActionCallback;
import app.handlers.ActionRunnable;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class AccountStatusFragment extends BaseSettingFragment {

    /**
     * Fixed pattern with Locale.US, so expiry dates print with the same digits and layout whatever
     * the device language.
     */
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    public TextView statusBadgeView;
    public TextView planView;
    public TextView expiryView;
    public TextView daysLeftView;
    public TextView macView;
    public TextView otpView;
    public TextView deviceKeyView;
    public TextView restoreKeyView;
    public View refreshButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_account_status;
    }

    @Override
    public final void applyBackground(View root) {
        root.setBackgroundResource(R.color.login_bg);
    }

    @Override
    public final void setupViews() {
        // bindViews must run first: bindActions reads refreshButton, which stays null until
        // bindViews assigns it.
        bindViews();
        bindActions();

        // post queues the runnable on the UI thread to run after this setup finishes; it is only
        // queued when the screen isn't embedded.
        if (!isEmbedded()) {
            Objects.requireNonNull(refreshButton).post(
                    new ActionRunnable(refreshButton, 24));
        }

        // Cached info is shown at once, so the screen isn't blank while the network refresh runs.
        displayAccount(DeviceSession.getInstance(requireContext()).deviceInfo);
        refreshAccount(false);
    }

    private void bindViews() {
        statusBadgeView = (TextView) findView(R.id.tv_status_badge);
        planView        = (TextView) findView(R.id.tv_plan);
        expiryView      = (TextView) findView(R.id.tv_expiry);
        daysLeftView    = (TextView) findView(R.id.tv_days_left);
        macView         = (TextView) findView(R.id.tv_mac);
        otpView         = (TextView) findView(R.id.tv_otp);
        deviceKeyView   = (TextView) findView(R.id.tv_device_key);
        restoreKeyView  = (TextView) findView(R.id.tv_restore_key);
        refreshButton   = findView(R.id.btn_refresh);
        TextView versionView = (TextView) findView(R.id.tv_app_version);

        versionView.setText("13.0.0");
    }

    private void bindActions() {
        findView(R.id.row_mac).setOnClickListener(new AccountStatusClickListener(this, 0));
        findView(R.id.row_otp).setOnClickListener(new AccountStatusClickListener(this, 1));
        findView(R.id.row_key).setOnClickListener(new AccountStatusClickListener(this, 2));
        findView(R.id.row_restore).setOnClickListener(new AccountStatusClickListener(this, 3));
        refreshButton.setOnClickListener(new AccountStatusClickListener(this, 4));
        findView(R.id.btn_redeem_code).setOnClickListener(new AccountStatusClickListener(this, 5));
    }

    public final void copyToClipboard(CharSequence label) {
        String placeholder = getString(R.string.gg_account_placeholder);
        // Null, empty or placeholder text is never copied, so tapping a row without a real value
        // does nothing and shows no toast.
        if (label == null) return;
        String value = label.toString();
        if (TextUtils.isEmpty(value) || placeholder.contentEquals(value)) return;

        ClipboardManager manager =
                (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), value));
            Toasty.makeText(requireActivity(), getString(R.string.gg_account_copied), 1);
        }
    }

    public final void displayAccount(DeviceInfo info) {
        String placeholder = getString(R.string.gg_account_placeholder);
        int badgeColor;

        // Precedence: null gives unknown; paid or status 1 gives trial or active by
        // isTrialEntitlement; otherwise a locally expired trial gives trial expired; anything else
        // counts as blocked.
        if (info == null) {
            statusBadgeView.setText(R.string.gg_account_status_unknown);
            badgeColor = R.color.login_border;
        } else if (info.paid || info.status == 1) {
            statusBadgeView.setText(info.isTrialEntitlement()
                    ? R.string.gg_account_status_trial : R.string.gg_account_status_active);
            badgeColor = info.isTrialEntitlement()
                    ? R.color.account_badge_trial : R.color.account_badge_active;
        } else if (info.isTrialExpiredLocally()) {
            statusBadgeView.setText(R.string.gg_account_status_trial_expired);
            badgeColor = R.color.account_badge_danger;
        } else {
            statusBadgeView.setText(R.string.gg_account_status_blocked);
            badgeColor = R.color.account_badge_danger;
        }
        statusBadgeView.setBackgroundTintList(
                ColorStateList.valueOf(requireContext().getColor(badgeColor)));

        // paid is tested before the trial check, so a paid account that also has a trial
        // entitlement shows the paid plan.
        if (info == null) {
            planView.setText(R.string.gg_account_plan_none);
        } else if (info.paid) {
            planView.setText(R.string.gg_account_plan_paid);
        } else if (info.isTrialEntitlement()) {
            planView.setText(R.string.gg_account_plan_trial);
        } else {
            planView.setText(R.string.gg_account_plan_none);
        }

        // A paid account uses expiryDate and any other uses trialEndAt; null info gives 0, and any
        // value of 0 or below puts the placeholder in both date fields.
        long expiryMs = info == null ? 0L : info.paid
                ? info.expiryDate : info.trialEndAt;
        if (expiryMs > 0L) {
            Date expiry = new Date(expiryMs);
            expiryView.setText(dateFormat.format(expiry));
            daysLeftView.setText(getDaysLeftText(expiryMs));
        } else {
            expiryView.setText(placeholder);
            daysLeftView.setText(placeholder);
        }

        // Falls back to the session's deviceId when info is null or has none; Locale.ROOT keeps
        // upper-casing identical in every device language.
        String deviceId = info == null || TextUtils.isEmpty(info.mac)
                ? DeviceSession.getInstance(requireContext()).deviceId
                : info.mac;
        macView.setText(TextUtils.isEmpty(deviceId)
                ? placeholder : deviceId.toUpperCase(Locale.ROOT));
        otpView.setText(info == null || TextUtils.isEmpty(info.otp)
                ? placeholder : info.otp);
        deviceKeyView.setText(info == null || TextUtils.isEmpty(info.key)
                ? placeholder : info.key);
        restoreKeyView.setText(info == null || TextUtils.isEmpty(info.restoreKey)
                ? placeholder : info.restoreKey);
    }

    private String getDaysLeftText(long expiryMs) {
        // Days are whole 24-hour spans rounded down: 36 hours left gives 1, one day left; 5 hours
        // gives 0, expires today; 0 ms or less means expired.
        long diffMs = expiryMs - System.currentTimeMillis();
        if (diffMs <= 0L) {
            return getString(R.string.gg_account_expired);
        }

        long days = diffMs / (24L * 60L * 60L * 1000L);
        if (days <= 0L) {
            return getString(R.string.gg_account_expires_today);
        } else if (days == 1L) {
            return getString(R.string.gg_account_one_day_left);
        } else {
            // Cast to int for the format argument; 3 days and 5 hours left gives 3.
            return getString(R.string.gg_account_days_left, (int) days);
        }
    }

    /**
     * The refresh button is disabled before the check starts, so further taps can't start another
     * one while it is pending; this method doesn't re-enable it.
     */
    public final void refreshAccount(boolean showToast) {
        Context appContext = requireContext().getApplicationContext();
        if (showToast) {
            Toasty.makeText(requireActivity(), getString(R.string.gg_account_refreshing), 3);
        }
        refreshButton.setEnabled(false);
        ConnectivityChecker.check(appContext, new ActionCallback(4, this, showToast));
    }
}
