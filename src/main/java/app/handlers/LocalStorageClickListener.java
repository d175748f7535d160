/*
 * Handles clicks on the local-storage screen. Mode 0 opens the system video picker through the
 * activity's launcher, and any other mode sets a login type of "none" in private preferences, then
 * moves to the player selection screen and closes this one.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import crypto.CipherHelper;

import lantevik.welmetro.activity.LocalStorageActivity;
import lantevik.welmetro.activity.SelectPlayerActivity;

public final class LocalStorageClickListener implements View.OnClickListener {

    public final int mode;
    public final LocalStorageActivity activity;

    public LocalStorageClickListener(LocalStorageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                // When checkPermission returns false the click does nothing, so the picker only
                // opens after it returns true.
                if (activity.checkPermission()) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    activity.pickerLauncher.launch(intent);
                }
            }
            default -> {
                new CipherHelper(activity);
                SharedPreferences preferences = activity.getSharedPreferences("APPLICATION_ID_sp_lantevik", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("login_type", "none");
                editor.apply();
                Intent player = new Intent(activity, SelectPlayerActivity.class);
                // CLEAR_TOP removes activities above an existing player-selection instance, and
                // finish() then drops this screen from the back stack.
                player.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                player.putExtra("from", "");
                activity.startActivity(player);
                activity.finish();
            }
        }
    }
}
