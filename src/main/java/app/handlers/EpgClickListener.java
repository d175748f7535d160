/*
 * Click handler for the EPG screen: kind 0 closes it, and other kinds hand the loaded live list to
 * the player screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import config.ApiConfig;
import lantevik.welmetro.activity.EPGTwoActivity;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;

public final class EpgClickListener implements View.OnClickListener {

    public final int kind;
    public final EPGTwoActivity activity;

    public EpgClickListener(EPGTwoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {

            case 0 -> {
                
                activity.finish();
            }

            default -> {
                
                // An empty liveList does nothing. Otherwise, the shared ApiConfig.liveItems is
                // cleared and refilled from this list, and position is set, before the
                // player activity starts, so it reads this screen's channels and position.
                if (!activity.liveList.isEmpty()) {
                    ApiConfig.position = activity.selectedIndex;
                    ArrayList list = ApiConfig.liveItems;
                    if (!list.isEmpty()) {
                        list.clear();
                    }
                    list.addAll(activity.liveList);
                    Intent intent = new Intent(activity, ExoPlayerLiveActivity.class);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
