package app.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Pair;

import androidx.media3.exoplayer.ExoPlayer;

import app.collect.TrackIterator;
import app.handlers.LivePlayerListener;
import app.network.NetworkCall;
import app.player.ExoPlayerWrapper;
import app.player.selection.TrackParams;
import app.player.selection.TrackParamsBuilder;
import app.player.track.FocusListener;
import app.player.track.TrackGroupItem;
import app.player.track.TrackGroupList;

import com.onesignal.notifications.internal.registration.impl.a_2$b;

import java.util.ArrayList;
import java.util.Collections;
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
                if (call != null) call.cancel();
            }
            case 1 -> a_2$b.d((com.onesignal.notifications.internal.registration.impl.a_2) first, (Activity) second,
                            dialog, which);
            default -> {
                var pair = ((ArrayList<Pair<Integer, Integer>>) first)
                                .get(which);
                int groupIdx = pair.first;
                int trackIdx = pair.second;
                LivePlayerListener player = (LivePlayerListener) second;
                ExoPlayer exoPlayer = player.activity.exoPlayer;
                if (exoPlayer != null) {
                    ExoPlayerWrapper controller = (ExoPlayerWrapper) exoPlayer;
                    TrackGroupList trackGroups = controller.getTracks();
                    ArrayList<TrackGroupItem> videoGroups = new ArrayList<>();
                    TrackIterator it = trackGroups.groups.listIterator(0);
                    while (it.hasNext()) {
                        TrackGroupItem g = (TrackGroupItem) it.next();
                        if (g.trackGroup.type == 1) videoGroups.add(g);
                    }
                    if (groupIdx < videoGroups.size()) {
                        TrackGroupItem selected = videoGroups.get(groupIdx);
                        TrackParamsBuilder builder = new TrackParamsBuilder((TrackParams) controller.getTrackParams()
                                                                                            );
                        builder.clearOverridesOfType(1);
                        builder.addOverride(new FocusListener(selected.trackGroup, Collections.singletonList(trackIdx)));
                        controller.setTrackParams(builder.build());
                    }
                }
                dialog.dismiss();
            }
        }
    }
}
