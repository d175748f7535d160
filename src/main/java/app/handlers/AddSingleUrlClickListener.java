/*
 * Handles AddSingleURLActivity's buttons. Action 0 validates the name and URL, then starts a
 * CategoryLoadTask. Any other action stores the single_stream login type, opens
 * SingleStreamActivity with CLEAR_TOP and finishes this screen.
 */
package app.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.config.AppHelper;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.SingleStreamActivity;

public final class AddSingleUrlClickListener implements View.OnClickListener {
    private final AddSingleURLActivity activity;
    private final int action;

    public AddSingleUrlClickListener(AddSingleURLActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                // Both old errors are cleared first, so a corrected field does not keep its
                // message.
                activity.nameInput.setError(null);
                activity.urlInput.setError(null);

                // Inputs are trimmed, so whitespace-only entries count as empty and the task
                // receives the trimmed values.
                String name = activity.nameInput.getText().toString().trim();
                String url = activity.urlInput.getText().toString().trim();

                // The name is checked before the URL, so only the first empty field gets the error
                // and the focus.
                if (TextUtils.isEmpty(name)) {
                    activity.nameInput.setError(AppHelper.getColoredText(activity.getString(R.string.err_cannot_empty)));
                    activity.nameInput.requestFocus();
                } else if (TextUtils.isEmpty(url)) {
                    activity.urlInput.setError(AppHelper.getColoredText(activity.getString(R.string.err_cannot_empty)));
                    activity.urlInput.requestFocus();
                } else {
                    new CategoryLoadTask(activity,name, url, 0).execute();
                }
            }
            default -> {
                activity.preferenceHelper.saveLoginType("single_stream");
                activity.startActivity(new Intent(activity, SingleStreamActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
            }
        }
    }
}
