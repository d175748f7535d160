/*
 * Receives an M3U playlist that DnsRequest read: onStart when the read starts, then the result
 * ("1" when the playlist could be read), a message for the user on failure, and the playlist's
 * entries as app.model.CategoryItem (id the stream URL, name, imageUrl the logo, categoryId the
 * group).
 */
package listener;

import java.util.ArrayList;

public interface PlaylistLoginListener {
    void onStart();

    void onPlaylistLoginResult(String result, String message, ArrayList items);
}
