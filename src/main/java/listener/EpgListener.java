/*
 * Receives a channel's short programme guide from RemoteDataTask: onStart when the request goes
 * out, then showEpg with the coming entries (app.model.EpgEntry, titles Base64 as the server
 * sends them), an empty list when there are none or the request failed.
 */
package listener;

import java.util.ArrayList;

public interface EpgListener {
    void onStart();

    void showEpg(ArrayList list);
}
