/*
 * Caches the four views of an episode row: thumbnail, title, duration and watched status.
 * SeriesListAdapter in episode mode fills them and hides the duration view when no duration is
 * available.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.homeplayer.pro.R;

import g5.b1_2;

public final class EpisodeHolder extends b1_2 {
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView durationView;
    public final TextView watchedStatusView;

    public EpisodeHolder(View itemView) {
        super(itemView);
        this.thumbnail = (ImageView) itemView.findViewById(R.id.iv_episodes);
        this.titleView = (TextView) itemView.findViewById(R.id.tv_episodes);
        this.durationView = (TextView) itemView.findViewById(R.id.tv_duration);
        this.watchedStatusView = (TextView) itemView.findViewById(R.id.tv_watched_status);
    }
}
