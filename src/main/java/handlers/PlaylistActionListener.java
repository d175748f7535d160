/*
 * The icons and tiles of the playlist home screen, by index: 0 notifications, 1 downloads,
 * 2 profile, 3 settings, 4 multiple screen, 5 live TV and 6 movies of the playlist.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.PlaylistActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.SettingActivity;

public final class PlaylistActionListener implements View.OnClickListener {

    public final PlaylistActivity activity;
    /**
     * One listener is made per icon or tile; the index passed at construction picks its screen.
     */
    public final int index;

    public PlaylistActionListener(PlaylistActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The switch only yields the Intent, and one startActivity call below serves every case;
        // any index outside 0 to 5, not only 6, opens the movie screen.
        Intent intent = switch (index) {
            case 0 -> new Intent(activity, NotificationsActivity.class);
            case 1 -> new Intent(activity, DownloadActivity.class);
            case 2 -> new Intent(activity, ProfileActivity.class);
            case 3 -> new Intent(activity, SettingActivity.class);
            case 4 -> new Intent(activity, MultipleScreenActivity.class);
            // Only the live TV and movie screens receive the "playlist" pageType extra; the other
            // five are opened with no extras.
            case 5 -> new Intent(activity, LiveTvActivity.class).putExtra("pageType", "playlist");
            default -> new Intent(activity, MovieActivity.class).putExtra("pageType", "playlist");
        };
        // The home screen is not finished and no flags are set, so Back from the opened screen
        // returns here.
        activity.startActivity(intent);
    }
}
