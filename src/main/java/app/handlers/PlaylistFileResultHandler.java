/*
 * Receives both results registered by AddPlaylistActivity: action 0 gets a Boolean permission
 * answer and shows a toast, and any other action gets a picked-document result. For a document it
 * returns silently when the result, its Intent or the Uri is missing. It then resolves a display
 * name through FileNameResolver and accepts only names containing .m3u, storing the Uri string in
 * selectedPath for later submission.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import app.files.FileNameResolver;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.AddPlaylistActivity;

/**
 * Handles the storage permission result and the picked playlist file
 */
public final class PlaylistFileResultHandler implements g.b_2 {
    private final AddPlaylistActivity activity;
    private final int action;

    public PlaylistFileResultHandler(AddPlaylistActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void b(Object result) {
        switch (action) {
            case 0 -> {
                Boolean isGranted = (Boolean) result;

                // A null answer counts as denied, because Boolean.TRUE.equals(null) is false.
                Toast.makeText(activity, Boolean.TRUE.equals(isGranted) ? "Permission granted" : activity.getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
            }
            default -> {
                g.a_2 activityResult = (g.a_2) result;
                // When s differs from RESULT_OK, the current selection is left as it was.
                if (activityResult == null || activityResult.s != Activity.RESULT_OK)
                    return;

                Intent data = activityResult.t;
                if (data == null) return;

                Uri uri = data.getData();
                if (uri == null) return;

                try {
                    String fileName = FileNameResolver.getFileName(activity, uri);
                    // This is a substring test, so a name like list.m3u8 also passes, while a null
                    // name is treated as invalid.
                    if (fileName != null && fileName.contains(".m3u")) {
                        activity.selectedPath = uri.toString();
                        activity.browseLabel.setText(fileName);
                        activity.browseButton.setBackgroundResource(R.drawable.focused_btn_success);
                        Toasty.makeText(activity, activity.getString(R.string.added_success), 1);
                    } else {
                        activity.resetBrowse();
                    }
                } catch (Exception e) {
                    activity.resetBrowse();
                }
            }
        }
    }
}
