/*
 * Follows Live TV's preview player: the progress view shows while the stream buffers; when it
 * cannot play, the progress view goes and the hint shows the error in its place.
 */
package n4;

import android.view.View;
import android.widget.TextView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.homeplayer.pro.R;

public final class PlayerStateListener implements Player.Listener {
    public final TextView hint;
    public final View progress;

    public PlayerStateListener(TextView hint, View progress) {
        this.hint = hint;
        this.progress = progress;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        progress.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        if (playbackState == Player.STATE_READY) {
            hint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        progress.setVisibility(View.GONE);
        hint.setText(R.string.err_server_not_connected);
        hint.setVisibility(View.VISIBLE);
    }
}
