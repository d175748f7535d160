/*
 * Dialog click listener whose action depends on kind. Kind 0 calls finishAffinity on the target
 * activity, 1 runs an optional Runnable, and 2 passes the dialog and chosen index to a_2$b.c. Any
 * other kind applies a choice from a track list to the live player held by a LivePlayerListener.
 * The target is cast per kind, so a mismatched pairing throws ClassCastException.
 */
package app.api;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ImmutableList;

import com.onesignal.notifications.internal.registration.impl.a_2$b;

import app.handlers.LivePlayerListener;

import java.util.Iterator;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    // Selects which action onClick performs
    public final int kind;
    public final Object target;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Activity a = (Activity) target;
                a.finishAffinity();
                break;
            case 1:
                Runnable r = (Runnable) target;
                // A null target is allowed here, and the click then does nothing.
                if (r != null) {
                    r.run();
                }
                break;
            case 2:
                a_2$b.c((com.onesignal.notifications.internal.registration.impl.a_2) target, dialog, which);
                break;
            default:
                LivePlayerListener listener = (LivePlayerListener) target;
                dialog.dismiss();
                // Entry 0 of the dialog is the automatic choice, so which is shifted down by one;
                // for example, which 3 gives selected 2, the third listed track.
                int selected = which - 1;
                ExoPlayer player = listener.activity.player;
                // The cast requires the player's parameters to be DefaultTrackSelector.Parameters.
                DefaultTrackSelector.Parameters parts =
                        (DefaultTrackSelector.Parameters) player.getTrackSelectionParameters();
                parts.getClass();
                DefaultTrackSelector.Parameters.Builder builder = parts.buildUpon();
                // The first item clears the overrides for track type 2
                if (selected != -1) {
                    // Positions count tracks across all type-2 groups in order: with groups of 2
                    // and 3 tracks, selected 3 reaches track index 1 of the second group, and only
                    // that override is added.
                    int position = 0;
                    Iterator<Tracks.Group> groupsIterator = player.getCurrentTracks().getGroups().listIterator(0);
                    while (true) {
                        boolean nextGroup = groupsIterator.hasNext();
                        if (!nextGroup) break;
                        Tracks.Group groupInfo = groupsIterator.next();
                        if (groupInfo.getMediaTrackGroup().type == 2) {
                            for (int itemIndex = 0; itemIndex < groupInfo.length; itemIndex++) {
                                if (position == selected) {
                                    builder.addOverride(new TrackSelectionOverride(groupInfo.getMediaTrackGroup(),
                                            ImmutableList.of(itemIndex)));
                                    player.setTrackSelectionParameters(builder.build());
                                    return;
                                }
                                position++;
                            }
                        }
                    }
                    // If selected lies past the last track, the loop finds nothing and the
                    // parameters are set again without a new override.
                    player.setTrackSelectionParameters(builder.build());
                } else {
                    builder.clearOverridesOfType(2);
                    player.setTrackSelectionParameters(builder.build());
                }
                break;
        }
    }
}
