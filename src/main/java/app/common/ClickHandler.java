/*
 * A tap on one programme of the EPG timeline (EpgTimelineAdapter, kind 3): it opens that
 * programme's channel, the row at position, in the live player through the timeline's screen
 * (EPGOneActivity, held by the adapter's owner). A tap on a video of ContentAdapter's grid (kind 5)
 * plays that video from the screen its ActivityProvider hands.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.ContentAdapter;
import app.ui.EpgTimelineAdapter;
import handlers.ActivityProvider;
import lantevik.welmetro.activity.ExoPlayerActivity;
import model.VideoItem;
import lantevik.welmetro.activity.EPGOneActivity;

public final class ClickHandler implements View.OnClickListener {

    public final int position;
    public final int kind;
    public final Object adapter;

    public ClickHandler(int position, int kind, Object adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (kind == 5) {
            ContentAdapter content = (ContentAdapter) adapter;
            VideoItem video = (VideoItem) content.items.get(position);
            Activity activity = ((ActivityProvider) content.context).getActivity();
            Intent intent = new Intent(activity, ExoPlayerActivity.class);
            intent.putExtra("player_type", "single");
            intent.putExtra("video_name", video.title);
            intent.putExtra("video_url", video.uri);
            activity.startActivity(intent);
            return;
        }
        EpgTimelineAdapter timeline = (EpgTimelineAdapter) adapter;
        ((EPGOneActivity) timeline.owner.activity).selectChannel(position, true);
    }
}
