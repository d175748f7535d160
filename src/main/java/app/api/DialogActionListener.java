package app.api;

import android.app.Activity;
import android.content.DialogInterface;

import com.onesignal.notifications.internal.registration.impl.a_2$b;

import app.handlers.LivePlayerListener;
import mediacommon.TrackGroupInfo;
import mediacommon.TrackOverride;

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
                int selected = which - 1;
                playback.ExoPlayerWrapper player = (playback.ExoPlayerWrapper) listener.activity.player;
                trackselection.SelectorParameters parts =
                        (trackselection.SelectorParameters) player.getTrackParameters();
                parts.getClass();
                trackselection.SelectorParametersBuilder builder = new trackselection.SelectorParametersBuilder(parts);
                // The first item clears the overrides for track type 2
                if (selected != -1) {
                    int position = 0;
                    collections.FixedListIterator groupsIterator = player.getCurrentTracks().groups.listIterator(0);
                    while (true) {
                        boolean nextGroup = groupsIterator.hasNext();
                        if (!nextGroup) break;
                        TrackGroupInfo groupInfo = (TrackGroupInfo) groupsIterator.next();
                        if (groupInfo.group.type == 2) {
                            for (int itemIndex = 0; itemIndex < groupInfo.length; itemIndex++) {
                                if (position == selected) {
                                    builder.addOverride(new TrackOverride(groupInfo.group,
                                            collections.FixedList.of(itemIndex)));
                                    player.setTrackParameters(new trackselection.SelectorParameters(builder));
                                    return;
                                }
                                position++;
                            }
                        }
                    }
                    player.setTrackParameters(new trackselection.SelectorParameters(builder));
                } else {
                    builder.clearOverridesOfType(2);
                    player.setTrackParameters(new trackselection.SelectorParameters(builder));
                }
                break;
        }
    }
}
