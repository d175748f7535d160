/*
 * listener.PlaylistLoginListener as the add-playlist screen's callback implements it, with the
 * result named onLoginResult: "1" when the playlist was read, a message, and its entries.
 */
package app.listener;

import java.util.ArrayList;

public interface ListCallback extends listener.PlaylistLoginListener {
    void onLoginResult(String result, String message, ArrayList items);

    @Override
    default void onPlaylistLoginResult(String result, String message, ArrayList items) {
        onLoginResult(result, message, items);
    }
}
