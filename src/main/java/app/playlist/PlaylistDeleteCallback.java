/*
 * What the delete confirmation of a saved account or playlist on the users list removes: the entry
 * at position, from the local users table, from the app's backend (PlaylistAdapter.deletePlaylist)
 * and from the list.
 */
package app.playlist;

import app.model.PlaylistEntry;
import app.nav.ActionListener;
import app.ui.PlaylistAdapter;

public final class PlaylistDeleteCallback implements ActionListener {

    public final int position;
    public final int kind;
    public final PlaylistAdapter adapter;

    public PlaylistDeleteCallback(int position, int kind, PlaylistAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onAction() {
        if (position < 0 || position >= adapter.items.size()) return;
        PlaylistEntry entry = (PlaylistEntry) adapter.items.remove(position);
        adapter.helper.db.delete("users", "user_id=?", new String[]{entry.key});
        adapter.deletePlaylist(entry);
        adapter.notifyDataSetChanged();
    }
}
