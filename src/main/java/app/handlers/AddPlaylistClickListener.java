/*
 * Handles AddPlaylistActivity's clicks by action code: switching between file and URL mode,
 * validating and submitting a playlist, returning to the users list, and choosing a playlist file.
 * Submission checks the name first, then the source for the current mode, then connectivity in URL
 * mode. Only after all checks pass does it run a DnsRequest with a CallbackHandler for the
 * activity. File picking checks a storage or media permission first: the permission request goes
 * through filePickerLauncher, and a GET_CONTENT picker goes through folderPickerLauncher.
 */
package app.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import app.callback.CallbackHandler;
import app.config.AppHelper;
import app.welmetro.loader.DnsRequest;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.AddPlaylistActivity;
import lantevik.welmetro.activity.UsersListActivity;

public final class AddPlaylistClickListener implements View.OnClickListener {
    private final AddPlaylistActivity activity;
    private final int action;

    public AddPlaylistClickListener(AddPlaylistActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                activity.setBrowseMode(true);
            }
            case 1 -> {
                activity.setBrowseMode(false);
            }
            case 2 -> {
                // The old error is cleared first, so only the current failure is shown.
                activity.nameInput.setError(null);
                if (TextUtils.isEmpty(activity.nameInput.getText().toString())) {
                    activity.nameInput.setError(AppHelper.getColoredText(activity.getString(R.string.err_cannot_empty)));
                    activity.nameInput.requestFocus();
                } else if (Boolean.TRUE.equals(activity.browseMode) && activity.selectedPath.isEmpty()) {
                    Toasty.makeText(activity, activity.getString(R.string.err_file_invalid), 0);
                } else if (Boolean.FALSE.equals(activity.browseMode) && TextUtils.isEmpty(activity.urlInput.getText().toString())) {
                    activity.urlInput.setError(AppHelper.getColoredText(activity.getString(R.string.err_cannot_empty)));
                    activity.urlInput.requestFocus();
                } else if (Boolean.FALSE.equals(activity.browseMode) && !NetworkUtils.isConnected(activity)) {
                    Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
                } else {
                    // The URL text is trimmed, but the file path is used exactly as stored from
                    // the picker result.
                    String selectedPath = Boolean.TRUE.equals(activity.browseMode) ? activity.selectedPath : activity.urlInput.getText().toString().trim();
                    new DnsRequest(activity, activity.browseMode, selectedPath,
                            new CallbackHandler(activity,6)).execute();
                }
            }
            case 3 -> {
                Intent intent = new Intent(activity, UsersListActivity.class);
                // With CLEAR_TOP plus finish, an existing UsersListActivity is brought back
                // instead of a new one being stacked above this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from","");
                activity.startActivity(intent);
                activity.finish();
            }
            default -> {
                // The permission depends on API level: READ_MEDIA_AUDIO from 33,
                // READ_EXTERNAL_STORAGE from 29 to 32, and WRITE_EXTERNAL_STORAGE below 29. For
                // example, API 30 asks for READ_EXTERNAL_STORAGE.
                String permission = Build.VERSION.SDK_INT >= 33
                        ? Manifest.permission.READ_MEDIA_AUDIO : Build.VERSION.SDK_INT >= 29 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                String[] mimeTypes = AddPlaylistActivity.MPEG_URL_MIME_TYPES;
                Boolean granted = true;
                // When i0.d_2.a does not return PERMISSION_GRANTED, the permission goes to
                // filePickerLauncher and no picker opens on this click, so a second tap is needed
                // after granting.
                if (i0.d_2.a(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    activity.filePickerLauncher.launch(permission);
                    granted = false;
                }

                if (Boolean.TRUE.equals(granted)) {
                    // The button and label are reset before the picker opens; selectedPath is not
                    // reset here.
                    activity.browseButton.setBackgroundResource(R.drawable.focused_btn_primary);
                    activity.browseLabel.setText("");
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("audio/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    activity.folderPickerLauncher.launch(intent);
                }
            }
        }
    }
}
