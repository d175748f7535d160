/*
 * Landscape full-screen YouTube player (a trailer): plays the video whose id comes in the
 * "video_id" extra in android-youtube-player's view, under the app's own controls, which
 * YouTubeReadyListener attaches once the player is ready. The view follows the screen's lifecycle.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.nemosofts.b_2;

import com.homeplayer.pro.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.handlers.YouTubeReadyListener;

public class YouTubePlayerActivity extends b_2 {

    public YouTubePlayerView playerView;

    @Override
    public int M() {
        return R.layout.activity_youtube_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        playerView = findViewById(R.id.youtube_player_view);
        getLifecycle().addObserver(playerView);
        View controls = playerView.inflateCustomPlayerUi(R.layout.layout_youtube_controls);
        playerView.addYouTubePlayerListener(new YouTubeReadyListener(this, controls, getIntent().getStringExtra("video_id")));
    }

    @Override
    public void onDestroy() {
        playerView.release();
        super.onDestroy();
    }
}
