/*
 * Dialog click handler whose behaviour is picked by kind, with first and second holding the
 * objects that kind needs. Kind 0 is the download's cancel button: it raises the shared cancel
 * flag and cancels the NetworkCall that DownloadTask stored, if there is one. Kind 1 passes its
 * objects, the dialog and the clicked index to a_2$b.d. Any other kind reads the clicked index as
 * a position in a list of (audio group, track) pairs, makes the player select that audio track,
 * and then closes the dialog.
 */
package app.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import app.handlers.LivePlayerListener;
import app.network.NetworkCall;

import com.onesignal.notifications.internal.registration.impl.a_2$b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class OptionClickListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public OptionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0 -> {
                ((AtomicBoolean) first).set(true);
                NetworkCall call = ((AtomicReference<NetworkCall>) second).get();
                // Null when the download task hasn't stored its call yet; the flag alone then
                // stops it.
                if (call != null) call.cancel();
            }
            case 1 -> a_2$b.d((com.onesignal.notifications.internal.registration.impl.a_2) first, (Activity) second,
                            dialog, which);
            default -> {
                var pair = ((ArrayList<Pair<Integer, Integer>>) first)
                                .get(which);
                // groupIdx counts only audio groups, matching the filtered list built below, not
                // all track groups.
                int groupIdx = pair.first;
                int trackIdx = pair.second;
                LivePlayerListener player = (LivePlayerListener) second;
                ExoPlayer exoPlayer = player.activity.player;
                if (exoPlayer != null) {
                    ExoPlayer controller = exoPlayer;
                    Tracks trackGroups = controller.getCurrentTracks();
                    ArrayList<Tracks.Group> audioGroups = new ArrayList<>();
                    Iterator<Tracks.Group> it = trackGroups.getGroups().listIterator(0);
                    while (it.hasNext()) {
                        Tracks.Group g = it.next();
                        if (g.getMediaTrackGroup().type == C.TRACK_TYPE_AUDIO) audioGroups.add(g);
                    }
                    // An index past the current audio groups is ignored, which leaves the
                    // selection unchanged.
                    if (groupIdx < audioGroups.size()) {
                        Tracks.Group selected = audioGroups.get(groupIdx);
                        // The cast requires the player's parameters to be
                        // DefaultTrackSelector.Parameters, otherwise it throws ClassCastException.
                        DefaultTrackSelector.Parameters.Builder builder = ((DefaultTrackSelector.Parameters) controller.getTrackSelectionParameters()
                                                                                            ).buildUpon();
                        // Existing audio overrides are cleared first, so only the newly chosen
                        // track is forced.
                        builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO);
                        // Example: pair (1, 2) forces track 2 of the second audio group.
                        builder.addOverride(new TrackSelectionOverride(selected.getMediaTrackGroup(), Collections.singletonList(trackIdx)));
                        controller.setTrackSelectionParameters(builder.build());
                    }
                }
                // Dismisses even when there is no player or the index didn't match.
                dialog.dismiss();
            }
        }
    }
}
