/*
 * Performs one of two follow-up steps for the add-single-URL screen. It must run on the UI thread,
 * because it changes views and starts an activity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.nemosofts.utils.DeviceUtils;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.SingleStreamActivity;

/**
 * Runs UI-thread work for {@link lantevik.welmetro.activity.AddSingleURLActivity}.
 *
 * <ul>
 *   <li>{@code type = 0}: re-show the add button (and re-focus it on TV boxes)</li>
 *   <li>otherwise: route the user to {@link lantevik.welmetro.activity.SingleStreamActivity}</li>
 * </ul>
 */
public final class AddUrlUiTask implements Runnable {
    public final int type;
    public final AddSingleURLActivity activity;

    public AddUrlUiTask(AddSingleURLActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0 -> {
                int defaultIndex = lantevik.welmetro.activity.AddSingleURLActivity.DEFAULT_INDEX;
                // A finishing activity is left alone, so views are not changed on a screen that is
                // closing.
                if (this.activity.isFinishing()) {
                    return;
                }
                // Swaps the progress indicator back for the add icon; on a TV box, focus is then
                // placed on the add button container.
                this.activity.findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.pb_add).setVisibility(View.GONE);
                if (DeviceUtils.isTvBox(this.activity)) {
                    this.activity.findViewById(R.id.ll_btn_add).requestFocus();
                }
            }
            default -> {
                int defaultIndex = lantevik.welmetro.activity.AddSingleURLActivity.DEFAULT_INDEX;
                // The login type is saved before the new screen starts. FLAG_ACTIVITY_CLEAR_TOP
                // clears activities above an existing SingleStreamActivity, and finish then
                // removes this screen.
                this.activity.preferenceHelper.saveLoginType("single_stream");
                Intent intent = new Intent(this.activity, SingleStreamActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
        }
    }
}
